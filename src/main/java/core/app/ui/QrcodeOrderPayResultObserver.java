/*
 * Reports a payment outcome. Code "1" shows the result screen through showResult, any other code
 * passes the server message with a failure prefix to T.s, and network errors are logged.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;

import rx.Observer;

class QrcodeOrderPayResultObserver implements Observer {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayResultObserver(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        T.s("网络异常");
    }

    @Override
    public void onNext(Object o) {
        handlePaymentResult((HttpResult<Object>) o);
    }

    public void handlePaymentResult(HttpResult<Object> result) {
        if ("1".equals(result.code)) {
            activity.showResult("支付成功");
        } else {
            T.s("支付失败:" + result.message);
        }
    }
}
