/*
 * Debounced click handler for the scanner's close button. Each click that gets through calls
 * QRCodeScanActivity.tiltleBack, which finishes the activity.
 */
package core.app.qrcode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final QRCodeScanActivity$$ViewBinder binder;
    final QRCodeScanActivity activity;

    BackClickListener(QRCodeScanActivity$$ViewBinder binder, QRCodeScanActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.tiltleBack(view);
    }
}
