/*
 * Rx map step that encodes its input as a QR bitmap through QRCodeUtil with size 400.
 */
package core.app.ui

import android.graphics.Bitmap
import core.android.qrcode.QRCodeUtil
import rx.functions.Func1

object QrcodeBitmapFunc : Func1<Any?, Bitmap> {

    override fun call(content: Any?): Bitmap? {
        // The cast throws ClassCastException for any non-null input that is not a String.
        return createQrBitmap(content as String?)
    }

    fun createQrBitmap(content: String?): Bitmap? {
        return QRCodeUtil.generateQRCode(content, 400)
    }
}
