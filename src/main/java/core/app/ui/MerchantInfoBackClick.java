/*
 * Debounced click listener for MerChantInfoActivity that calls back() on tap. The binder and
 * target activity are final and never reassigned.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerchantInfoBackClick extends DebouncingOnClickListener {
    final MerChantInfoActivity$$ViewBinder binder;
    final MerChantInfoActivity activity;

    MerchantInfoBackClick(MerChantInfoActivity$$ViewBinder binder, MerChantInfoActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
