/*
 * Debounced click handler for the wallet screen's title-bar back button; it forwards each accepted
 * click to the activity's title_bar_back_btn method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletBackClickListener extends DebouncingOnClickListener {

    final WalletActivity$$ViewBinder binder;
    final WalletActivity activity;

    WalletBackClickListener(WalletActivity$$ViewBinder binder, WalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.title_bar_back_btn();
    }

}
