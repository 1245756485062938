/*
 * Handles the login reply: success saves the user into LoginManager.currentUser, stops the
 * countdown and calls checkSuperiorBinding; any other reply shows the server message.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.LoginUserInfoBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class LoginObserver implements Observer {
    final LoginManager owner;

    LoginObserver(LoginManager p) {
        this.owner = (p);
    }

    @Override
    public void onNext(Object object) {
        handleLoginResult((HttpResult) object);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    public void handleLoginResult(HttpResult<LoginUserInfoBean> result) {
        LoadingDialog.close();
        // A code of "1" with null data falls to the else branch and shows result.message.
        if ("1".equals(result.code) && result.data != null) {
            LoginManager.currentUser = result.data;
            LoginManager.cancelCountdown();
            LoginManager.checkSuperiorBinding();
        } else {
            // Code "-2" gets no toast here because ResultInterceptor already posts
            // LoginExpiredTask, which shows a dialog for it.
            if (!"-2".equals(result.code))
                T.s(result.message);
        }
    }

}
