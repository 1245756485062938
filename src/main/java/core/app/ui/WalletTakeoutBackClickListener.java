/*
 * Debounced click handler for the takeout screen's title-bar back button; each accepted tap calls
 * title_bar_back_btn on the takeout activity, not on the wallet activity.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletTakeoutBackClickListener extends DebouncingOnClickListener {

    final WalletTakeoutActivity$$ViewBinder binder;
    final WalletTakeoutActivity activity;

    WalletTakeoutBackClickListener(WalletTakeoutActivity$$ViewBinder binder, WalletTakeoutActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.title_bar_back_btn();
    }

}
