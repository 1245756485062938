/*
 * Handles the response to setting the trade password in SetTradePwdActivity. Code "1" passes a
 * success text to T.s and calls finish twice on the YActivityM instance. Code "-1" reports an
 * expired login and starts LoginActivity. Any other code passes the server message to T.s. onError
 * uses updateAndDismissLater with a network-error text instead of close.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class TradePwdSetObserver implements Observer<HttpResult<Object>> {

    final SetTradePwdActivity activity;

    TradePwdSetObserver(SetTradePwdActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCompleted() {

        // 完成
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

        // The code is logged before branching, so every response, including unknown codes, leaves
        // a trace.
        KLog.d("result.code=" + result.code);
        if ("1".equals(result.code)) {
            // 成功的话，关闭页面
            T.s("修改成功");

            YActivityM.getInstance().finish();
            YActivityM.getInstance().finish();
        } else if ("-1".equals(result.code)) {
            T.s("登录失效");
            LoginActivity.start();
        } else {
            // Appending "" turns a null message into the text "null".
            T.s(result.message + "");
        }
    }
}
