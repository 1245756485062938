/*
 * Debounced click handler for CollectionSMSActivity. Each accepted click calls titleBarBack(), and
 * rapid repeat clicks are filtered by DebouncingOnClickListener.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmsTitleBarBackClickListener extends DebouncingOnClickListener {
    final CollectionSMSActivity$$ViewBinder binder;
    final CollectionSMSActivity activity;

    SmsTitleBarBackClickListener(CollectionSMSActivity$$ViewBinder binder, CollectionSMSActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.titleBarBack();
    }
}
