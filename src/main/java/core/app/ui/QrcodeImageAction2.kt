/*
 * Rx action that puts each emitted bitmap, null included, into the QR activity's qrImage view.
 */
package core.app.ui

import android.graphics.Bitmap
import rx.functions.Action1

class QrcodeImageAction2(private val activity: KtVouchersQrcodeActivity) : Action1<Bitmap> {

    override fun call(t: Bitmap?) {
        showQrBitmap(t)
    }

    fun showQrBitmap(bitmap: Bitmap?) {
        activity.qrImage.setImageBitmap(bitmap)
    }
}
