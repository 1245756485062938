/*
 * Rx consumer that places each bitmap it receives into the UserQrcodeActivity's qrImage view,
 * replacing any image shown before.
 */
package core.app.ui;

import android.graphics.Bitmap;

import rx.functions.Action1;

class QrcodeImageAction4 implements Action1<Bitmap> {
    final UserQrcodeActivity activity;

    QrcodeImageAction4(UserQrcodeActivity userQrcodeActivity) {
        activity = userQrcodeActivity;
    }

    @Override
    public void call(Bitmap s) {
        showQrcode(s);
    }

    public void showQrcode(Bitmap bmp) {
        activity.qrImage.setImageBitmap(bmp);
    }
}
