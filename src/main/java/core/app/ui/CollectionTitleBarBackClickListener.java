/*
 * Debounced click handler for CollectionMoneyActivity. Each accepted click calls TitleBarBack(),
 * and rapid repeat clicks are filtered by DebouncingOnClickListener.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionTitleBarBackClickListener extends DebouncingOnClickListener {
    final CollectionMoneyActivity$$ViewBinder binder;
    final CollectionMoneyActivity activity;

    CollectionTitleBarBackClickListener(CollectionMoneyActivity$$ViewBinder binder, CollectionMoneyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.TitleBarBack();
    }
}
