/*
 * Reports the reply to WalletPutinController.sendVerifyCode through T.s: a success text for code
 * "1", the server message otherwise, and a fixed text on network error.
 */
package core.app.account;

import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

final class SendCodeObserver implements Observer<HttpResult> {
    @Override
    public void onCompleted() {
        // The dialog closes on completion or error, after onNext has already reported the result.
        LoadingDialog.close();
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult httpResult) {
        handleSendCodeResult(httpResult);
    }

    public void handleSendCodeResult(HttpResult<Object> result) {
        if ("1".equals(result.code)) {
            T.s("验证码发送成功");
        } else {
            T.s("" + result.message);
        }
    }
}
