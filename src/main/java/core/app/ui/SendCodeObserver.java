/*
 * Observer for the verification-code send in ForgotTradePwdActivity. Code "1" passes a prompt to
 * T.s and moves on with verifyIdentity, "-1" opens LoginActivity, and any other code shows the
 * server message.
 */
package core.app.ui;

import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class SendCodeObserver implements Observer<HttpResult<Object>> {

    private final ForgotTradePwdActivity activity;

    SendCodeObserver(ForgotTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // On error the dialog is given a text through updateAndDismissLater, instead of being
        // closed as onNext does.
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    @Override
    public void onNext(HttpResult<Object> result) {
        handleSendCodeResult(result);
    }

    /**
     * 处理发送验证码结果
     */
    public void handleSendCodeResult(HttpResult<Object> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            T.s("请查收验证码");
            activity.verifyIdentity();
        } else if ("-1".equals(result.code)) {
            T.s("登录失效");
            LoginActivity.start();
        } else {
            // Concatenating with an empty string turns a null message into the text "null" rather
            // than passing null on.
            T.s("" + result.message);
        }
    }

}
