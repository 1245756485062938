/*
 * Debounced click handler created with InputTradePwdActivity's view binder; each accepted click
 * calls the activity's btn8 method, and the base class drops quick repeat taps.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradePwdDigit8ClickListener2 extends DebouncingOnClickListener {
    final InputTradePwdActivity$$ViewBinder binder;
    final InputTradePwdActivity activity;

    TradePwdDigit8ClickListener2(InputTradePwdActivity$$ViewBinder binder, InputTradePwdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btn8();
    }
}
