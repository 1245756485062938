/*
 * A click handler that calls openDeliveryList on its KtShopGoodSendActivity.
 */
package core.app.ui

import android.view.View

internal class GoodSendSubmitListener(val activity: KtShopGoodSendActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.openDeliveryList()
    }
}
