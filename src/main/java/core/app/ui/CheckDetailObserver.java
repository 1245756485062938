/*
 * Consumes the check-detail response and closes the loading dialog on any result or error. On code
 * "1" it copies result.data.user into the activity's userInfo and then calls bindUserInfo().
 */
package core.app.ui;

import core.android.log.KLog;
import core.app.bean.CheckDetailBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class CheckDetailObserver implements Observer<HttpResult<CheckDetailBean>> {
    final CheckDetailActivity activity;

    CheckDetailObserver(CheckDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(HttpResult<CheckDetailBean> result) {
        this.onCheckDetail(result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.d("onError----" + e.toString());
        LoadingDialog.close();
    }

    public void onCheckDetail(HttpResult<CheckDetailBean> result) {
        // String.valueOf lets a null data field be logged as "null" rather than failing here.
        KLog.d("result.data----" + String.valueOf(result.data));
        LoadingDialog.close();
        // Any other code only closes the dialog, so the screen keeps its current content. userInfo
        // is assigned before bindUserInfo() so that call reads the new user.
        if ("1".equals(result.code)) {
            this.activity.userInfo = result.data.user;
            this.activity.bindUserInfo();
        }

    }
}
