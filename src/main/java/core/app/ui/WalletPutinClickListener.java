/*
 * Debounced click handler on the wallet screen, not the putin screen, that passes each accepted
 * tap of the putin button to the activity's btn_putin method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletPutinClickListener extends DebouncingOnClickListener {

    final WalletActivity$$ViewBinder binder;
    final WalletActivity activity;

    WalletPutinClickListener(WalletActivity$$ViewBinder binder, WalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btn_putin();
    }

}
