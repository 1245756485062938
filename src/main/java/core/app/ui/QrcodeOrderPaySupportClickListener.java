/*
 * Forwards a click to QrcodeOrderPayActivity.support(); the DebouncingOnClickListener base ignores
 * repeated clicks until it re-enables.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrcodeOrderPaySupportClickListener extends DebouncingOnClickListener {
    final QrcodeOrderPayActivity$$ViewBinder binder;
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPaySupportClickListener(QrcodeOrderPayActivity$$ViewBinder binder, QrcodeOrderPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.support();
    }
}
