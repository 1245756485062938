/*
 * Handles the trade password verification response for InputTradePwdActivity. Code "1" finishes an
 * activity through YActivityM and hands the result to the static resultCallback. Code "-1" sends
 * the user to login. Any other code shows the message and resets the entered password. A network
 * error turns the loading dialog into an error message that closes later.
 */
package core.app.ui;

import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class TradePwdVerifyObserver implements Observer<HttpResult<Object>> {
    final InputTradePwdActivity activity;

    TradePwdVerifyObserver(InputTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    @Override
    public void onNext(HttpResult<Object> result) {
        handleResult(result);
    }

    public void handleResult(HttpResult<Object> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            YActivityM.getInstance().finish();
            T.s("验证成功");

            if (InputTradePwdActivity.resultCallback != null) {
                InputTradePwdActivity.resultCallback.call(result);
                // Clearing the static callback after one call means each registered callback fires
                // at most once.
                InputTradePwdActivity.resultCallback = null;
            }
        } else if ("-1".equals(result.code)) {
            T.s("登录失效");
            LoginActivity.start();
        } else {
            T.s("" + result.message);
            //清空输入的密码
            activity.pwdBuffer.setLength(0);
            // The buffer is emptied first so that updatePwdImage redraws from a zero-length
            // password.
            activity.updatePwdImage();
        }

    }
}
