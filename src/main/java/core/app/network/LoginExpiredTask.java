/*
 * Reacts to a parsed reply posted by ResultInterceptor through ThreadPool.gomain. Code "-1" clears
 * the stored login, shows the message and opens the login screen; code "-2" shows the
 * frozen-account dialog; every other code does nothing.
 */
package core.app.network;

import core.android.control.LoginControl;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.PausePhoneDialog;
import core.app.ui.LoginActivity;

class LoginExpiredTask implements Runnable {
    final ResultInterceptor owner;
    final HttpResult result;

    LoginExpiredTask(ResultInterceptor p, HttpResult r) {
        this.owner = (p);
        this.result = (r);
    }

    @Override
    public void run() {
        if ("-1".equals(result.code)) {
            // 提示登录失效,清除数据
            LoginControl.clearLogin();
            System.out.println("登录失效:");
            T.s(result.message);
            LoginActivity.start();
        }
        if ("-2".equals(result.code)) {
            System.out.println("帐号冻结:");
            PausePhoneDialog.show(result.message);

        }
    }
}
