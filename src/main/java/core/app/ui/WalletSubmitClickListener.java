/*
 * Debounced click handler for the wallet screen's header submit button, passing each accepted tap
 * to the activity's head_btn_submit method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletSubmitClickListener extends DebouncingOnClickListener {

    final WalletActivity$$ViewBinder binder;
    final WalletActivity activity;

    WalletSubmitClickListener(WalletActivity$$ViewBinder binder, WalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.head_btn_submit();
    }

}
