/*
 * Click handler that is built with the view binder and FirstTradePwdActivity; a tap calls the
 * activity's btn0 method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradePwdDigit0ClickListener extends DebouncingOnClickListener {
    final FirstTradePwdActivity$$ViewBinder binder;
    final FirstTradePwdActivity target;

    TradePwdDigit0ClickListener(FirstTradePwdActivity$$ViewBinder binder, FirstTradePwdActivity firstTradePwdActivity) {
        this.binder = binder;
        this.target = firstTradePwdActivity;
    }

    /**
     * doClick is overridden rather than onClick, so taps that arrive before the base class
     * re-enables clicks never reach btn0 twice.
     */
    @Override
    public void doClick(View view) {
        this.target.btn0();
    }
}
