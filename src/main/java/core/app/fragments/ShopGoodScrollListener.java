/*
 * Receives scroll-position events from the goods grid's layout manager. Reaching the top while
 * idle is only logged, while reaching the bottom while idle asks the fragment to load the next
 * page.
 */
package core.app.fragments;

import android.support.v7.widget.RecyclerView;

import core.android.log.KLog;
import core.android.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;

/**
 * 列表滚动监听器
 */
class ShopGoodScrollListener implements OnRecyclerViewScrollLocationListener {

    final ShopGoodListFragment fragment;

    ShopGoodScrollListener(ShopGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTopWhenScrollIdle(RecyclerView recyclerView) {
        KLog.d("onTopWhenScrollIdle...");
    }

    @Override
    public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
        KLog.d("onBottomWhenScrollIdle...");
        fragment.loadMore();
    }
}
