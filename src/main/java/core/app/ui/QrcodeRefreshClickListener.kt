/*
 * On each click, asks the QR activity to share through its shareShop method.
 */
package core.app.ui

import android.view.View

internal class QrcodeRefreshClickListener(private val activity: KtVouchersQrcodeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.shareShop()
    }
}
