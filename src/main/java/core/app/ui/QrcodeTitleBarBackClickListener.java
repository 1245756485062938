/*
 * Debounced click handler for CollectionQrcodeActivity. Each accepted click calls titleBarBack(),
 * and rapid repeat clicks are filtered by DebouncingOnClickListener.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrcodeTitleBarBackClickListener extends DebouncingOnClickListener {
    final CollectionQrcodeActivity$$ViewBinder binder;
    final CollectionQrcodeActivity activity;

    QrcodeTitleBarBackClickListener(CollectionQrcodeActivity$$ViewBinder binder, CollectionQrcodeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.titleBarBack();
    }
}
