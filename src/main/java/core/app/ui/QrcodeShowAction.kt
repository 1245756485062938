package core.app.ui

import android.graphics.Bitmap
import rx.functions.Action1

/**
 * Shows the bitmap in qrImage; a null bitmap clears the image.
 */
internal class QrcodeShowAction(val activity: KtShopQrcodeActivity) : Action1<Bitmap?> {
    override fun call(t: Bitmap?) {
        showQrBitmap(t)
    }

    fun showQrBitmap(t: Bitmap?) {
        activity.qrImage.setImageBitmap(t)
    }
}
