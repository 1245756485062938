/*
 * A click handler that calls openSellerList on its shop list activity.
 */
package core.app.ui

import android.view.View

internal class ShopListRefreshListener(val activity: KtShopListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openSellerList()
    }
}
