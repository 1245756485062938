/*
 * Rx action that puts each received code into the code field and logs in at once. The emitted
 * value must be a String.
 */
package core.app.ui;

import rx.functions.Action1;

/**
 * 获得监听到的验证码
 */
class LoginSmsCodeAction implements Action1 {
    final LoginActivity activity;

    LoginSmsCodeAction(LoginActivity target) {
        this.activity = target;
    }

    @Override
    public void call(Object o) {
        fillCodeAndLogin((String) o);
    }

    public void fillCodeAndLogin(String code) {
        activity.et_code.setText(code);
        activity.login();//自动登录
    }
}
