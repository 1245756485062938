/*
 * Click handler that finishes the send-goods activity, closing that screen.
 */
package core.app.ui

import android.view.View

class ShopGoodSendBackListener(val activity: KtShopGoodSendActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
