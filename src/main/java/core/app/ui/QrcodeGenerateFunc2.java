/*
 * Map step that turns a URL string into a QR code Bitmap through QRCodeUtil, using the fixed
 * argument 400. QrcodeImageAction3 then displays the result.
 */
package core.app.ui;

import android.graphics.Bitmap;

import core.android.qrcode.QRCodeUtil;

import rx.functions.Func1;

class QrcodeGenerateFunc2 implements Func1 {
    final PersonQrcodeActivity activity;

    QrcodeGenerateFunc2(PersonQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return generateQrcode((String) o);
    }

    public Bitmap generateQrcode(String url) {
        return QRCodeUtil.generateQRCode(url, 400);
    }
}
