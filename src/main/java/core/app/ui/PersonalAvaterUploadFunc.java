package core.app.ui;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.app.bean.HttpResult;
import core.app.constant.UserCache;
import core.app.network.MainApiClient;

import rx.Observable;
import rx.functions.Func1;

class PersonalAvaterUploadFunc implements Func1 {
    final PersonalActivity activity;

    PersonalAvaterUploadFunc(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return uploadAvater((String) o);
    }

    /**
     * Returns an empty Observable when qnurl equals the current portraitUrl, so no request is made.
     */
    public Observable<HttpResult<Object>> uploadAvater(String qnurl) {
        KLog.d("上传的头像地址:" + qnurl);
        Observable<HttpResult<Object>> oresult = Observable.empty();
        // only upload when the portrait address has changed
        if (!qnurl.equals(activity.portraitUrl)) {
            // The cache is written before the request because the upload observer copies this
            // value into portraitUrl on success.
            UserCache.getUserStatus().userPortrait = qnurl;
            oresult = MainApiClient.getApi().updatePortrait(LoginControl.getToken(), LoginControl.getUserId(), qnurl);
        }
        return oresult;
    }
}
