/*
 * Forwards a click to QrcodePayDetailActivity.back(); the DebouncingOnClickListener base ignores
 * repeated clicks until it re-enables.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrcodePayDetailBackClickListener extends DebouncingOnClickListener {
    final QrcodePayDetailActivity$$ViewBinder binder;
    final QrcodePayDetailActivity activity;

    QrcodePayDetailBackClickListener(QrcodePayDetailActivity$$ViewBinder binder, QrcodePayDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
