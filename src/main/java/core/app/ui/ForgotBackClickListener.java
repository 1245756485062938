/*
 * Click handler that is built with the view binder and ForgotTradePwdActivity; a tap calls the
 * activity's back method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotBackClickListener extends DebouncingOnClickListener {
    final ForgotTradePwdActivity$$ViewBinder binder;
    final ForgotTradePwdActivity target;

    ForgotBackClickListener(ForgotTradePwdActivity$$ViewBinder binder, ForgotTradePwdActivity forgotTradePwdActivity) {
        this.binder = binder;
        this.target = forgotTradePwdActivity;
    }

    /**
     * Overriding doClick keeps the base class debounce in front of back.
     */
    @Override
    public void doClick(View view) {
        this.target.back();
    }
}
