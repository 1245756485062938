/*
 * Rx action that takes a verification code string and opens SetTradePwdActivity with it; it makes
 * no call on the stored activity.
 */
package core.app.ui;

import rx.functions.Action1;

class SetTradePwdAction implements Action1<String> {

    private final ForgotTradePwdActivity activity;

    SetTradePwdAction(ForgotTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String code) {
        openSetTradePwd(code);
    }

    /**
     * 跳转到设置交易密码界面
     */
    public void openSetTradePwd(String code) {
        SetTradePwdActivity.start(code);
    }

}
