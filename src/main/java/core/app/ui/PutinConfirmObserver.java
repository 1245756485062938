/*
 * Observer for a confirmation request on CustomerUpdateActivity. On code "1" it finishes the
 * activity and passes data.msg to T.s; any other code passes the server message instead. On error
 * it logs, closes the loading dialog and passes a fixed text to T.s. The dialog is closed on every
 * path before any other step.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.PutinConfirmBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class PutinConfirmObserver implements Observer<HttpResult<PutinConfirmBean>> {

    private final CustomerUpdateActivity activity;

    PutinConfirmObserver(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult<PutinConfirmBean> result) {
        handlePutinConfirm(result);
    }

    public void handlePutinConfirm(HttpResult<PutinConfirmBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            activity.finish();
            T.s(result.data.msg);
        } else {
            T.s(result.message);
        }
    }

}
