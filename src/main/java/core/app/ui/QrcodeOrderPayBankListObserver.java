/*
 * Loads the bank card list. On code "1" it stores the items on the activity and shows them;
 * otherwise it passes the server message to T.s.
 */
package core.app.ui;

import core.android.log.T;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class QrcodeOrderPayBankListObserver implements Observer {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayBankListObserver(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A network error updates the loading dialog text and lets the dialog dismiss itself later
        // instead of closing it at once.
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    @Override
    public void onNext(Object o) {
        handleBankList((HttpResult<BankListBean>) o);
    }


    public void handleBankList(HttpResult<BankListBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            activity.bankCards = result.data.items;
            activity.showBankCards();
        } else {
            // Prefixing "" turns a null message into the text "null" instead of passing null.
            T.s("" + result.message);
        }
    }
}
