/*
 * On each click, calls saveWithPermission on the QR activity to begin saving.
 */
package core.app.ui

import android.view.View

internal class QrcodeSaveClickListener2(private val activity: KtVouchersQrcodeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.saveWithPermission()
    }
}
