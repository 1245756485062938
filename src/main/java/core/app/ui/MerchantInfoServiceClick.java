/*
 * Debounced click listener for MerChantInfoActivity that calls contactService() on tap. Quick
 * repeat taps are filtered out by the base class.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerchantInfoServiceClick extends DebouncingOnClickListener {
    final MerChantInfoActivity$$ViewBinder binder;
    final MerChantInfoActivity activity;

    MerchantInfoServiceClick(MerChantInfoActivity$$ViewBinder binder, MerChantInfoActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.contactService();
    }
}
