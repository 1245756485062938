/*
 * Starts KtShopGoodSendActivity with the activity's current order, which may still be null.
 */
package core.app.ui

import android.view.View

internal class OrderSendClickListener(val activity: KtShopOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KtShopGoodSendActivity.start(activity.order)
    }
}
