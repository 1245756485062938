/*
 * Debounced click handler created with IntegralActivity's view binder that calls the activity's
 * rule method on each accepted click, with quick repeats dropped by the base class.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralRuleClickListener extends DebouncingOnClickListener {
    final IntegralActivity$$ViewBinder binder;
    final IntegralActivity activity;

    IntegralRuleClickListener(IntegralActivity$$ViewBinder binder, IntegralActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.rule();
    }
}
