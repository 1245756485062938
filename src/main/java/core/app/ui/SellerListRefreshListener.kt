/*
 * A swipe-to-refresh callback that hands its activity to KtShopSellerListActivity.triggerReload.
 */
package core.app.ui

import android.support.v4.widget.SwipeRefreshLayout

internal class SellerListRefreshListener(val activity: KtShopSellerListActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        KtShopSellerListActivity.triggerReload(activity)
    }
}
