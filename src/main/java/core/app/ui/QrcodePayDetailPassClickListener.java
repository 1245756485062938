/*
 * Forwards a click to QrcodePayDetailActivity.showPayPass(); the DebouncingOnClickListener base
 * ignores repeated clicks until it re-enables.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrcodePayDetailPassClickListener extends DebouncingOnClickListener {
    final QrcodePayDetailActivity$$ViewBinder binder;
    final QrcodePayDetailActivity activity;

    QrcodePayDetailPassClickListener(QrcodePayDetailActivity$$ViewBinder binder, QrcodePayDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showPayPass();
    }
}
