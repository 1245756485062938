/*
 * Listens for the seller list reaching an edge while idle. At the bottom it logs and calls
 * triggerLoadMore for the activity, and at the top it only logs.
 */
package core.app.ui

import android.support.v7.widget.RecyclerView
import core.android.log.KLog
import core.android.support.recyclerview.listener.OnRecyclerViewScrollLocationListener

class SellerListScrollListener(val activity: KtShopSellerListActivity) : OnRecyclerViewScrollLocationListener {
    override fun onBottomWhenScrollIdle(recyclerView: RecyclerView) {
        KLog.d("onBottomWhenScrollIdle...")
        KtShopSellerListActivity.triggerLoadMore(activity)
    }

    override fun onTopWhenScrollIdle(recyclerView: RecyclerView) {
        KLog.d("onTopWhenScrollIdle...")
    }
}
