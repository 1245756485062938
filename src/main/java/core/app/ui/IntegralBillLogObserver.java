/*
 * Receives a bill list response for IntegralActivity. It closes the loading dialog on success,
 * failure or error, and shows the server message when the code is not "1".
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.BillListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class IntegralBillLogObserver implements Observer<HttpResult<BillListBean>> {
    final IntegralActivity activity;

    IntegralBillLogObserver(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged and the dialog closed; no message is shown to the user.
        KLog.e(e);
        LoadingDialog.close();
    }

    @Override
    public void onNext(HttpResult<BillListBean> bankListBeanHttpResult) {
        handleResult(bankListBeanHttpResult);
    }

    public void handleResult(HttpResult<BillListBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            if (result.data != null && result.data.items != null && result.data.items.size() > 0) {
            }
        } else {
            T.s(result.message);
        }
    }

}
