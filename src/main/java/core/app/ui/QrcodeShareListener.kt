/*
 * A click handler that calls shareShop on its QR code activity.
 */
package core.app.ui

import android.view.View

internal class QrcodeShareListener(val activity: KtShopQrcodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.shareShop()
    }
}
