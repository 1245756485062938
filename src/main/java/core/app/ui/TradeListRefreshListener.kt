package core.app.ui

import android.support.v4.widget.SwipeRefreshLayout

internal class TradeListRefreshListener(private val activity: KtVouchersTradeListActivity) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Forwards the swipe gesture to refreshData on the activity.
     */
    override fun onRefresh() {
        activity.refreshData()
    }
}
