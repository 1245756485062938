/*
 * A click handler that calls checkPermissionAndSave on its QR code activity.
 */
package core.app.ui

import android.view.View

internal class QrcodeSaveListener(val activity: KtShopQrcodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkPermissionAndSave()
    }
}
