package core.app.ui

import android.support.v4.widget.SwipeRefreshLayout

internal class VouchersListRefreshListener(private val activity: KtVouchersListActivity) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Forwards the swipe gesture to refresh on the activity.
     */
    override fun onRefresh() {
        activity.refresh()
    }
}
