/*
 * Scroll-location callbacks for the shop list. Stopping at the top only logs, while stopping at
 * the bottom logs and asks the activity for the next page through loadNextPage.
 */
package core.app.ui

import android.support.v7.widget.RecyclerView
import core.android.log.KLog
import core.android.support.recyclerview.listener.OnRecyclerViewScrollLocationListener

class ShopListScrollListener(private val activity: KtVouchersShopListActivity) : OnRecyclerViewScrollLocationListener {

    override fun onTopWhenScrollIdle(recyclerView: RecyclerView) {
        KLog.d("onTopWhenScrollIdle...")
    }

    override fun onBottomWhenScrollIdle(recyclerView: RecyclerView) {
        KLog.d("onBottomWhenScrollIdle...")
        activity.loadNextPage()
    }
}
