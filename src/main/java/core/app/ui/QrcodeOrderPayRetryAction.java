/*
 * On a code "1" response, starts a wallet payment with the payeeId, amount and desc that
 * QrcodeOrderPayInfoObserver filled in. Other codes do nothing.
 */
package core.app.ui;

import core.app.bean.HttpResult;

import rx.functions.Action1;

class QrcodeOrderPayRetryAction implements Action1 {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayRetryAction(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handlePayRequest((HttpResult<Object>) o);
    }

    public void handlePayRequest(HttpResult<Object> result) {
        if ("1".equals(result.code)) {
            activity.payByWallet(activity.payeeId, activity.amount, activity.desc);
        }
    }
}
