/*
 * An Rx Func1 singleton that maps a possibly null string to a bitmap through
 * QRCodeUtil.generateQRCode with the fixed argument 400.
 */
package core.app.ui

import android.graphics.Bitmap
import core.android.qrcode.QRCodeUtil
import rx.functions.Func1

internal object QrcodeGenerateFunc : Func1<String?, Bitmap> {
    override fun call(t: String?): Bitmap {
        return createQrBitmap(t)
    }

    fun createQrBitmap(t: String?): Bitmap {
        return QRCodeUtil.generateQRCode(t, 400)
    }
}
