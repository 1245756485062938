/*
 * Rx function that stores a successful, non-empty card list as the activity's putinBanks and then
 * returns the bank card list request for the next step.
 */
package core.app.ui;

import core.android.control.LoginControl;
import core.app.network.MainApiClient;
import core.app.bean.BankListBean;
import core.app.bean.HttpResult;

import rx.Observable;
import rx.functions.Func1;

class WalletBankListFunc implements Func1 {

    final WalletActivity activity;

    WalletBankListFunc(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return fetchBankList((HttpResult<BankListBean>) o);
    }

    public Observable<HttpResult<BankListBean>> fetchBankList(HttpResult<BankListBean> result) {
        if ("1".equals(result.code)) {
            if (result.data != null && result.data.items != null && result.data.items.size() > 0) {
                activity.putinBanks = result.data.items;
            }
        }
        // The call uses the fixed arguments 1, 10 and 3, and is made whatever the code of the
        // incoming result was.
        return MainApiClient.getApi().listBankCards(LoginControl.getToken(), LoginControl.getUserId(), 1, 10, 3);
    }

}
