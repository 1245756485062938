/*
 * Handles the reply to creating a putin order. The loading dialog is always closed; on code "1"
 * with an empty html field, the order is stored in WalletPutinController and the activity is asked
 * to request payment.
 */
package core.app.ui;

import android.text.TextUtils;

import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.bean.WalletPutinBean;
import core.app.dialog.LoadingDialog;
import core.app.account.WalletPutinController;

import rx.Observer;

class WalletPutinOrderObserver implements Observer {

    final WalletPutinActivity activity;

    WalletPutinOrderObserver(WalletPutinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleOrder((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    public void handleOrder(HttpResult<WalletPutinBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            // A non-empty html field means nothing more happens here after the dialog closes.
            if (TextUtils.isEmpty(result.data.html)) {
                WalletPutinController.putinBean = result.data;
                activity.requestPayment();
            }
        } else {
            // Concatenating with "" turns a null message into the text "null" before it is shown.
            T.s("" + result.message);
        }
    }

}
