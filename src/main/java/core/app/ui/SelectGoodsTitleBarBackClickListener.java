/*
 * Debounced click handler for CollectionSelectGoodsActivity. Each accepted click calls
 * titleBarBack(), and rapid repeat clicks are filtered by DebouncingOnClickListener.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectGoodsTitleBarBackClickListener extends DebouncingOnClickListener {
    final CollectionSelectGoodsActivity$$ViewBinder binder;
    final CollectionSelectGoodsActivity activity;

    SelectGoodsTitleBarBackClickListener(CollectionSelectGoodsActivity$$ViewBinder binder, CollectionSelectGoodsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.titleBarBack();
    }
}
