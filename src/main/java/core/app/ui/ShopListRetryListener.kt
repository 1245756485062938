/*
 * Does the same as ShopListRefreshListener: it calls openSellerList on the activity.
 */
package core.app.ui

import android.view.View

internal class ShopListRetryListener(val activity: KtShopListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openSellerList()
    }
}
