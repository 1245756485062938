/*
 * Forwards a debounced click on a SetTradePwdActivity view to its btn2 method. Taps that arrive
 * while an earlier debounced click is still pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradePwdDigit2Click extends DebouncingOnClickListener {

    final SetTradePwdActivity$$ViewBinder binder;
    final SetTradePwdActivity activity;

    TradePwdDigit2Click(SetTradePwdActivity$$ViewBinder binder, SetTradePwdActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.btn2();
    }
}
