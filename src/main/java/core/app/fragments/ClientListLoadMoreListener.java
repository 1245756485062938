/*
 * Passes the list view's load-more start event straight to the fragment's loadMore method and
 * keeps no state of its own.
 */
package core.app.fragments;

import core.android.views.zrc.ZrcListView;

class ClientListLoadMoreListener implements ZrcListView.OnStartListener {
    final PersonClientListFragment fragment;

    ClientListLoadMoreListener(PersonClientListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.loadMore();
    }
}
