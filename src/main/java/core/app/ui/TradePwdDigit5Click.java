/*
 * Forwards a debounced click on a SetTradePwdActivity view to its btn5 method. Taps that arrive
 * while an earlier debounced click is still pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradePwdDigit5Click extends DebouncingOnClickListener {

    final SetTradePwdActivity$$ViewBinder binder;
    final SetTradePwdActivity activity;

    TradePwdDigit5Click(SetTradePwdActivity$$ViewBinder binder, SetTradePwdActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.btn5();
    }
}
