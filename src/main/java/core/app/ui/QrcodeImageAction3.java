/*
 * Receives the Bitmap produced by QrcodeGenerateFunc2 and shows it in the activity's qrImage view;
 * a non-Bitmap value fails the cast.
 */
package core.app.ui;

import android.graphics.Bitmap;

import rx.functions.Action1;

class QrcodeImageAction3 implements Action1 {
    final PersonQrcodeActivity activity;

    QrcodeImageAction3(PersonQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        showQrImage((Bitmap) o);
    }

    public void showQrImage(Bitmap bitmap) {

        activity.qrImage.setImageBitmap(bitmap);
    }
}
