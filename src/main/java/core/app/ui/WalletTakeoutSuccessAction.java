/*
 * Rx action that goes on to submitWithdraw only when the incoming result has code "1"; any other
 * or null code is ignored without a message.
 */
package core.app.ui;

import core.app.bean.HttpResult;

import rx.functions.Action1;

class WalletTakeoutSuccessAction implements Action1 {

    final WalletTakeoutActivity activity;

    WalletTakeoutSuccessAction(WalletTakeoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleResult((HttpResult) o);
    }

    public void handleResult(HttpResult<Object> result) {
        if ("1".equals(result.code)) {
            activity.submitWithdraw();
        }
    }

}
