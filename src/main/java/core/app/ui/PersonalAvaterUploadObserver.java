/*
 * Receives the avatar update response. Every path closes the loading dialog, and a success code
 * "1" makes the new address the activity's current portrait.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.constant.UserCache;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class PersonalAvaterUploadObserver implements Observer {
    final PersonalActivity activity;

    PersonalAvaterUploadObserver(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // Also ends the dialog when an unchanged address made no request.
        LoadingDialog.close();
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("更新头像失败,网络异常");
    }

    @Override
    public void onNext(Object o) {
        handleUploadResult((HttpResult<Object>) o);
    }

    public void handleUploadResult(HttpResult<Object> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            T.s("头像更新成功!");
            // UserCache already holds the new address because it was set before the request was
            // sent. Copying it here means a later pick of the same address sends no request.
            activity.portraitUrl = UserCache.getUserStatus().userPortrait;
        } else {
            T.s(result.message);
        }
    }
}
