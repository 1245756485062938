/*
 * Rx function that turns a bank card list result into the wallet index request Observable. On the
 * way, it remembers the first card as the activity's selected bank.
 */
package core.app.ui;

import core.android.control.LoginControl;
import core.app.network.MainApiClient;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;
import core.app.bean.WalletIndexBean;

import rx.Observable;
import rx.functions.Func1;

class WalletBankIndexFunc implements Func1 {

    final WalletActivity activity;

    WalletBankIndexFunc(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return loadIndexAfterBanks((HttpResult<BankListBean>) o);
    }


    public Observable<HttpResult<WalletIndexBean>> loadIndexAfterBanks(HttpResult<BankListBean> bankResult) {
        // The selected bank is replaced only on code "1" with a non-empty list. Otherwise the
        // earlier selection stays, and the index request is still made.
        if ("1".equals(bankResult.code)) {
            if (bankResult.data != null && bankResult.data.items != null && bankResult.data.items.size() > 0) {
                activity.selectedBank = bankResult.data.items.get(0);
            }
        }
        return MainApiClient.getApi().getWalletIndex(LoginControl.getToken(), LoginControl.getUserId());
    }

}
