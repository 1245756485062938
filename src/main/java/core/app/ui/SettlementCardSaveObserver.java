/*
 * Receives the server reply to saving the settlement card setting on the wallet screen. It closes
 * the loading dialog on every path, then shows either a confirmation toast or the server's
 * message.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.app.bean.HttpResult;
import core.app.dialog.LoadingDialog;

import rx.Observer;

class SettlementCardSaveObserver implements Observer {

    final WalletActivity activity;

    SettlementCardSaveObserver(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleSave((HttpResult) o);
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

    public void handleSave(HttpResult<Object> result) {
        LoadingDialog.close();
        // Code "1" means success; any other code, including null, falls through to showing the
        // server's message.
        if ("1".equals(result.code)) {
            T.s("已保存结算卡设置");
        } else {
            T.s(result.message);
        }

    }

}
