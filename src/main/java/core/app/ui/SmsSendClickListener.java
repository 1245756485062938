/*
 * Debounced click handler for CollectionSMSActivity. Each accepted click calls sendsms(), so quick
 * double taps do not send twice.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmsSendClickListener extends DebouncingOnClickListener {
    final CollectionSMSActivity$$ViewBinder binder;
    final CollectionSMSActivity activity;

    SmsSendClickListener(CollectionSMSActivity$$ViewBinder binder, CollectionSMSActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.sendsms();
    }
}
