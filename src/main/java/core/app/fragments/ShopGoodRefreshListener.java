/*
 * Forwards the swipe-down gesture of the SwipeRefreshLayout to ShopGoodListFragment.refresh, which
 * reloads the first page of goods.
 */
package core.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 拖拽 监听
 */
class ShopGoodRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ShopGoodListFragment fragment;

    ShopGoodRefreshListener(ShopGoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
