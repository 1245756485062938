/*
 * Click handler that is built with the view binder and FirstTradePwdActivity; a tap calls the
 * activity's btn9 method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradePwdDigit9ClickListener extends DebouncingOnClickListener {
    final FirstTradePwdActivity$$ViewBinder binder;
    final FirstTradePwdActivity target;

    TradePwdDigit9ClickListener(FirstTradePwdActivity$$ViewBinder binder, FirstTradePwdActivity firstTradePwdActivity) {
        this.binder = binder;
        this.target = firstTradePwdActivity;
    }

    /**
     * doClick is overridden rather than onClick, so taps that arrive before the base class
     * re-enables clicks never reach btn9 twice.
     */
    @Override
    public void doClick(View view) {
        this.target.btn9();
    }
}
