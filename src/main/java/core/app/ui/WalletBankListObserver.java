/*
 * Final observer of the bank card list request. It closes the loading dialog and stores the list
 * on the wallet activity; if built with refresh set, it then opens the bank selector.
 */
package core.app.ui;

import core.android.log.T;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class WalletBankListObserver implements Observer {

    final WalletActivity activity;
    /**
     * When true, a successful list also opens the bank selector; when false, the list is only
     * stored on the activity.
     */
    final boolean refresh;

    WalletBankListObserver(WalletActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onNext(Object o) {
        handleBankList((HttpResult) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors put a message into the loading dialog instead of closing it at once.
        LoadingDialog.updateAndDismissLater("网络异常");
    }

    public void handleBankList(HttpResult<BankListBean> result) {
        LoadingDialog.close();
        if ("1".equals(result.code)) {
            activity.bankList = result.data.items;
            if (refresh) {
                activity.showBankSelector();
            }
        } else {
            T.s(result.message);
        }
    }

}
