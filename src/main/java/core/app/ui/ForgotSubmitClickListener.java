/*
 * Click handler that is built with the view binder and ForgotTradePwdActivity; a tap calls the
 * activity's btn_submit method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotSubmitClickListener extends DebouncingOnClickListener {
    final ForgotTradePwdActivity$$ViewBinder binder;
    final ForgotTradePwdActivity target;

    ForgotSubmitClickListener(ForgotTradePwdActivity$$ViewBinder binder, ForgotTradePwdActivity forgotTradePwdActivity) {
        this.binder = binder;
        this.target = forgotTradePwdActivity;
    }

    /**
     * doClick is overridden rather than onClick, so taps that arrive before the base class
     * re-enables clicks never reach btn_submit twice.
     */
    @Override
    public void doClick(View view) {
        this.target.btn_submit();
    }
}
