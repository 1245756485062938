/*
 * Reports the outcome of a payment request for QrcodePayDetailActivity. LoadingDialog is closed on
 * success, failure and error. Code "1" calls showResult with null, and any other code passes
 * "支付失败:" plus the server message to T.s.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class PayResultObserver implements Observer<HttpResult<Object>> {

    final QrcodePayDetailActivity activity;

    PayResultObserver(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCompleted() {

        // 完成
    }

    @Override
    public void onError(Throwable e) {

        KLog.e(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<Object> result) {

        handlePayResult(result);
    }

    public void handlePayResult(HttpResult<Object> result) {

        LoadingDialog.close();

        // 说明支付成功
        if("1".equals(result.code))
        {
            // null is passed here, whereas PutinConfirmObserver2 passes the server's msg to the
            // same method.
            activity.showResult(null);
        }
        else
        {
            // A null message is concatenated as the text "null".
            T.s("支付失败:" + result.message);
        }
    }
}
