package core.app.ui

import android.support.v4.widget.SwipeRefreshLayout

internal class ShopListRefreshListener2(private val activity: KtVouchersShopListActivity) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Forwards the swipe gesture to refreshFirstPage on the activity.
     */
    override fun onRefresh() {
        activity.refreshFirstPage()
    }
}
