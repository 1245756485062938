/*
 * Debounced click handler on the putin screen that forwards each accepted tap of the bank control
 * to the activity's btn_bank method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletPutinBankClickListener extends DebouncingOnClickListener {

    final WalletPutinActivity$$ViewBinder binder;
    final WalletPutinActivity activity;

    WalletPutinBankClickListener(WalletPutinActivity$$ViewBinder binder, WalletPutinActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btn_bank();
    }

}
