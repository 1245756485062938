/*
 * A click handler that calls submitDelivery on its KtShopGoodSendActivity.
 */
package core.app.ui

import android.view.View

internal class GoodSendPickListener(val activity: KtShopGoodSendActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.submitDelivery()
    }
}
