/*
 * Debounced click handler for the gallery button. Each click that gets through calls
 * QRCodeScanActivity.gallery, which opens the gallery picker.
 */
package core.app.qrcode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleryClickListener extends DebouncingOnClickListener {
    final QRCodeScanActivity$$ViewBinder binder;
    final QRCodeScanActivity activity;

    GalleryClickListener(QRCodeScanActivity$$ViewBinder binder, QRCodeScanActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.gallery(view);
    }
}
