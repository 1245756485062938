/*
 * Debounced click handler bound on the wallet screen that forwards each accepted tap of the
 * takeout button to the wallet activity's btn_takeout method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletTakeoutClickListener extends DebouncingOnClickListener {

    final WalletActivity$$ViewBinder binder;
    final WalletActivity activity;

    WalletTakeoutClickListener(WalletActivity$$ViewBinder binder, WalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btn_takeout();
    }

}
