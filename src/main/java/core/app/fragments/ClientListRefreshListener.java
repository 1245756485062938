/*
 * Passes the list view's pull-to-refresh start event straight to the fragment's refresh method and
 * keeps no state of its own.
 */
package core.app.fragments;

import core.android.views.zrc.ZrcListView;

class ClientListRefreshListener implements ZrcListView.OnStartListener {
    final PersonClientListFragment fragment;

    ClientListRefreshListener(PersonClientListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.refresh();
    }
}
