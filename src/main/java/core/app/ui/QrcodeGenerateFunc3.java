/*
 * Rx map function that turns a string into a QR code Bitmap by calling QRCodeUtil.generateQRCode
 * with 400 as its second argument.
 */
package core.app.ui;

import android.graphics.Bitmap;

import core.android.qrcode.QRCodeUtil;

import rx.functions.Func1;

class QrcodeGenerateFunc3 implements Func1<String, Bitmap> {
    final UserQrcodeActivity activity;

    QrcodeGenerateFunc3(UserQrcodeActivity userQrcodeActivity) {
        activity = userQrcodeActivity;
    }

    @Override
    public Bitmap call(String s) {
        return createQrcode(s);
    }

    public Bitmap createQrcode(String text) {
        return QRCodeUtil.generateQRCode(text, 400);
    }
}
