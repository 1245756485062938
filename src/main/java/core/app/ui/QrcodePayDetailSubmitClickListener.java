/*
 * Forwards a click to QrcodePayDetailActivity.submit(); the DebouncingOnClickListener base ignores
 * repeated clicks until it re-enables.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrcodePayDetailSubmitClickListener extends DebouncingOnClickListener {
    final QrcodePayDetailActivity$$ViewBinder binder;
    final QrcodePayDetailActivity activity;

    QrcodePayDetailSubmitClickListener(QrcodePayDetailActivity$$ViewBinder binder, QrcodePayDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
