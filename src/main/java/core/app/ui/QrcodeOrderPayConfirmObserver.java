/*
 * Handles the confirm response. The loading dialog is closed first; code "1" passes
 * result.data.msg to activity.showResult, and any other code sends the server message to T.s.
 */
package core.app.ui;

import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.PutinConfirmBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class QrcodeOrderPayConfirmObserver implements Observer {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayConfirmObserver(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A network error leaves the dialog up with updated text until it dismisses itself.
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    @Override
    public void onNext(Object o) {
        handlePutinConfirm((HttpResult<PutinConfirmBean>) o);
    }

    public void handlePutinConfirm(HttpResult<PutinConfirmBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            activity.showResult(result.data.msg);
        } else {
            T.s("" + result.message);
        }
    }
}
