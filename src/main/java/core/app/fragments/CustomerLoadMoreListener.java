/*
 * Forwards the list view's load-more gesture to CustomerListFragment.loadMore, which advances the
 * page and requests the next batch.
 */
package core.app.fragments;

import core.android.views.zrc.ZrcListView;

/**
 * 客户会员列表加载更多监听器
 */
class CustomerLoadMoreListener implements ZrcListView.OnStartListener {

    final CustomerListFragment fragment;

    CustomerLoadMoreListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.loadMore();
    }
}
