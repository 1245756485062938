/*
 * Handles the request for a collection link. On code "1" it starts CollectionQrcodeActivity with
 * the returned url and oid, and otherwise passes the server message to T.s. Errors are logged, and
 * a network notice goes to the loading dialog.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.CollectionUrlBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class CollectionUrlObserver implements Observer<HttpResult<CollectionUrlBean>> {
    final CollectionMoneyActivity activity;

    CollectionUrlObserver(CollectionMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(HttpResult<CollectionUrlBean> result) {
        this.onUrlResult(result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
        // Here the dialog is not closed at once; it is updated with the notice and left to dismiss
        // itself later.
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    public void onUrlResult(HttpResult<CollectionUrlBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            CollectionQrcodeActivity.start(result.data.url, result.data.oid);
        } else {
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null on.
            T.s("" + result.message);
        }

    }
}
