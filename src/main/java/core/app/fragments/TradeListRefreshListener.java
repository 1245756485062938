/*
 * Passes the trade list's pull-to-refresh start event straight to the fragment's refresh method
 * and keeps no state of its own.
 */
package core.app.fragments;

import core.android.views.zrc.ZrcListView;

class TradeListRefreshListener implements ZrcListView.OnStartListener {
    final PersonTradeListFragment fragment;

    TradeListRefreshListener(PersonTradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.refresh();
    }
}
