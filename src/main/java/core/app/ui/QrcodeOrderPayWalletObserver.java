/*
 * Handles the wallet response. On code "1" it stores result.data as walletPutin and calls
 * ensureLogin; otherwise it passes the server message to T.s.
 */
package core.app.ui;

import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.WalletPutinBean;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class QrcodeOrderPayWalletObserver implements Observer {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayWalletObserver(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A network error updates the loading dialog text and lets the dialog dismiss itself
        // later.
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    @Override
    public void onNext(Object o) {
        handleWalletPutin((HttpResult<WalletPutinBean>) o);
    }

    public void handleWalletPutin(HttpResult<WalletPutinBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            // The data is stored first so walletPutin is already set when ensureLogin runs.
            activity.walletPutin = result.data;
            activity.ensureLogin();
        } else {
            T.s("" + result.message);
        }
    }
}
