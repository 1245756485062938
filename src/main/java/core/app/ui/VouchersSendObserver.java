/*
 * Handles the server reply to sending a voucher. On code "1" it toasts success and finishes the
 * send activity; otherwise it shows the server's message, and network errors only toast.
 */
package core.app.ui;

import core.android.log.T;
import core.app.bean.HttpResult;

import rx.Observer;

class VouchersSendObserver implements Observer {

    final VouchersSendActivity activity;

    VouchersSendObserver(VouchersSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The raw cast assumes the stream emits HttpResult; any other item throws
        // ClassCastException.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        T.s("网络错误");
    }

    public void handleResult(HttpResult<Object> result) {
        if ("1".equals(result.code)) {
            T.s("赠送成功!");
            activity.finish();
        } else {
            T.s(result.message);
        }
    }

}
