package core.app.ui;

import core.app.bean.HttpResult;

import rx.functions.Action1;

class QrcodePayRetryAction implements Action1<HttpResult<Object>> {

    final QrcodePayDetailActivity activity;

    QrcodePayRetryAction(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void call(HttpResult<Object> result) {

        retryPayment(result);
    }

    public void retryPayment(HttpResult<Object> result) {

        // Only code "1" starts a wallet payment. Any other code does nothing. The amount is read
        // from the activity at call time.
        if("1".equals(result.code))
        {
            activity.payByWallet(activity.payeeId, activity.amount, activity.defaultRemark);
        }
    }
}
