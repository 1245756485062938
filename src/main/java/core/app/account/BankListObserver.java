/*
 * Receives the bank card list reply that WalletPutinController.loadBankList requests. On success
 * it stores the list, opens the selection dialog if asked, and preselects the first card into the
 * recharge screen. Otherwise it passes the server message, or a fixed network error text, to T.s.
 */
package core.app.account;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;
import core.app.dialog.BankSelectDialog2;
import core.app.dialog.LoadingDialog;

import rx.Observer;

final class BankListObserver implements Observer<HttpResult> {
    /**
     * True when the caller wants the selection dialog opened after loading, as showBankList asks
     * when no list is cached yet.
     */
    final boolean showList;

    BankListObserver(boolean shouldShow) {
        showList = shouldShow;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        KLog.e(error);
        // The dialog is closed here as well, because onCompleted does nothing in this class.
        LoadingDialog.close();
        T.s("网络异常");
    }

    @Override
    public void onNext(HttpResult httpResult) {
        handleBankList(httpResult);
    }

    /**
     * Code "1" means success. An empty list is still stored, so a later showBankList opens the
     * dialog instead of reloading. Only a non-empty list changes selectedBank and refills the
     * screen.
     */
    public void handleBankList(final HttpResult<BankListBean> httpResult) {
        LoadingDialog.close();
        if ("1".equals(httpResult.code)) {
            WalletPutinController.bankList = httpResult.data.items;
            if (showList) {
                BankSelectDialog2.showBankSelect(WalletPutinController.bankList);
            }
            if (WalletPutinController.bankList != null && WalletPutinController.bankList.size() > 0) {
                WalletPutinController.selectedBank = WalletPutinController.bankList.get(0);
                WalletPutinController.fillSelectedBank();
                return;
            }
            return;
        }
        T.s("" + httpResult.message);
    }
}
