/*
 * No-argument Rx action that logs a cancel and clears the wallet activity's stored subscription,
 * so the field no longer refers to it.
 */
package core.app.ui;

import core.android.log.KLog;

import rx.functions.Action0;

class WalletCancelAction implements Action0 {

    final WalletActivity activity;

    WalletCancelAction(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        KLog.d("被取消了");
        activity.walletSubscription = null;
    }

}
