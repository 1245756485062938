/*
 * Forwards the list view's pull-to-refresh gesture to CustomerListFragment.refresh, which sets the
 * page back to 1 and reloads.
 */
package core.app.fragments;

import core.android.views.zrc.ZrcListView;

/**
 * 客户会员列表刷新监听器
 */
class CustomerRefreshListener implements ZrcListView.OnStartListener {

    final CustomerListFragment fragment;

    CustomerRefreshListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.refresh();
    }
}
