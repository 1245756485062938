/*
 * Rx consumer of a verification response that, when the code is "1", calls sendVoucher on the
 * activity with the two strings given at construction; any other code is dropped silently.
 */
package core.app.ui;

import core.android.log.KLog;
import core.app.bean.HttpResult;

import rx.functions.Action1;

class VouchersSendVerifyAction
        implements
        Action1<HttpResult<Object>> {
    final VouchersSendActivity activity;
    /**
     * first and second are passed to sendVoucher in this order.
     */
    final String first;
    final String second;

    VouchersSendVerifyAction(VouchersSendActivity vouchersSendActivity, String string, String string1) {
        activity = vouchersSendActivity;
        first = string;
        second = string1;
    }

    @Override
    public void call(HttpResult<Object> s) {
        handleVerifyResult(s);
    }

    public void handleVerifyResult(HttpResult<Object> result) {
        if ("1".equals(result.code)) {
            KLog.d("验证通过");
            activity.sendVoucher(first, second);
        }
    }
}
