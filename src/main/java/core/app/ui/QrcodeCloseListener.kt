/*
 * A click handler that calls finish on its QR code activity.
 */
package core.app.ui

import android.view.View

internal class QrcodeCloseListener(val activity: KtShopQrcodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
