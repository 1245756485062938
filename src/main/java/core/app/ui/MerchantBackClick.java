/*
 * Debounced click listener bound to MerchanActivity2 that calls back() on tap. The binder and
 * target are fixed when the listener is built.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerchantBackClick extends DebouncingOnClickListener {
    final MerchanActivity2$$ViewBinder binder;
    final MerchanActivity2 activity;

    MerchantBackClick(MerchanActivity2$$ViewBinder binder, MerchanActivity2 target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
