/*
 * Forwards a debounced click on a SetTradePwdActivity view to its delete method. Taps that arrive
 * while an earlier debounced click is still pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TradePwdDeleteClick extends DebouncingOnClickListener {

    final SetTradePwdActivity$$ViewBinder binder;
    final SetTradePwdActivity activity;

    TradePwdDeleteClick(SetTradePwdActivity$$ViewBinder binder, SetTradePwdActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.delete();
    }
}
