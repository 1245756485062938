/*
 * Debounced click listener for MerChantInfoActivity that calls auth() on tap. The base class drops
 * quick repeat taps before doClick runs.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerchantInfoAuthClick extends DebouncingOnClickListener {
    final MerChantInfoActivity$$ViewBinder binder;
    final MerChantInfoActivity activity;

    MerchantInfoAuthClick(MerChantInfoActivity$$ViewBinder binder, MerChantInfoActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.auth();
    }
}
