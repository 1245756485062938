/*
 * Click handler that finishes the delivery list activity, closing that screen.
 */
package core.app.ui

import android.view.View

class ShopDeliveryBackListener(val activity: KtShopDeliveryListActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
