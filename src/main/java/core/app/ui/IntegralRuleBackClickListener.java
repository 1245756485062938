/*
 * Debounced click handler created with IntegralRuleActivity's view binder; each accepted click
 * calls the activity's back method, and the base class drops quick repeat clicks.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralRuleBackClickListener extends DebouncingOnClickListener {
    final IntegralRuleActivity$$ViewBinder binder;
    final IntegralRuleActivity activity;

    IntegralRuleBackClickListener(IntegralRuleActivity$$ViewBinder binder, IntegralRuleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
