/*
 * Rx mapping step that turns a content string into a QR code Bitmap by calling
 * QRCodeUtil.generateQRCode. It always passes the same fixed second argument, 400.
 */
package core.app.ui;

import android.graphics.Bitmap;

import core.android.qrcode.QRCodeUtil;

import rx.functions.Func1;

class QrcodeGenerateFunction implements Func1<String, Bitmap> {
    final CollectionQrcodeActivity activity;

    QrcodeGenerateFunction(CollectionQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap call(String content) {
        return this.generateQrcode(content);
    }

    public Bitmap generateQrcode(String content) {
        return QRCodeUtil.generateQRCode(content, 400);
    }
}
