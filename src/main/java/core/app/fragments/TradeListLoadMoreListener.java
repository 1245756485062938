/*
 * Passes the trade list's load-more start event straight to the fragment's loadMore method and
 * keeps no state of its own.
 */
package core.app.fragments;

import core.android.views.zrc.ZrcListView;

class TradeListLoadMoreListener implements ZrcListView.OnStartListener {
    final PersonTradeListFragment fragment;

    TradeListLoadMoreListener(PersonTradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.loadMore();
    }
}
