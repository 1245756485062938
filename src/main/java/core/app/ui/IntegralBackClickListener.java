/*
 * Debounced click handler created with IntegralActivity's view binder; each accepted click calls
 * the activity's back method, and the base class drops quick repeat clicks.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralBackClickListener extends DebouncingOnClickListener {
    final IntegralActivity$$ViewBinder binder;
    final IntegralActivity activity;

    IntegralBackClickListener(IntegralActivity$$ViewBinder binder, IntegralActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
