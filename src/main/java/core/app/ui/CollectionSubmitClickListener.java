/*
 * Debounced click handler for CollectionMoneyActivity. Each accepted click calls submit(), the
 * same method the keyboard action in CollectionEditorActionListener reaches.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionSubmitClickListener extends DebouncingOnClickListener {
    final CollectionMoneyActivity$$ViewBinder binder;
    final CollectionMoneyActivity activity;

    CollectionSubmitClickListener(CollectionMoneyActivity$$ViewBinder binder, CollectionMoneyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.submit();
    }
}
