/*
 * Debounced click handler created with InputTradePwdActivity's view binder; each accepted click
 * calls the activity's delete method, and the base class drops quick repeat taps.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradePwdDeleteClickListener2 extends DebouncingOnClickListener {
    final InputTradePwdActivity$$ViewBinder binder;
    final InputTradePwdActivity activity;

    TradePwdDeleteClickListener2(InputTradePwdActivity$$ViewBinder binder, InputTradePwdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.delete();
    }
}
