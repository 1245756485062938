/*
 * Debounced click handler on the wallet screen; each accepted tap calls showBanks on the activity,
 * which takes over displaying the bank cards.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletShowBanksClickListener extends DebouncingOnClickListener {

    final WalletActivity$$ViewBinder binder;
    final WalletActivity activity;

    WalletShowBanksClickListener(WalletActivity$$ViewBinder binder, WalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showBanks();
    }

}
