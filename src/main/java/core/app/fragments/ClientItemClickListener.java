/*
 * Opens the person main screen for a tapped row of the client list in PersonClientListFragment,
 * and ignores any row whose adapter item is not a CustomerManagerListItem.
 */
package core.app.fragments;

import android.view.View;

import core.android.views.zrc.ZrcListView;
import core.app.bean.CustomerManagerListItem;
import core.app.ui.PersonMainActivity;

class ClientItemClickListener implements ZrcListView.OnItemClickListener {
    final PersonClientListFragment fragment;

    ClientItemClickListener(PersonClientListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The instanceof check also rejects null, so a position with no item behind it does
        // nothing.
        if (item instanceof CustomerManagerListItem) {
            // 跳转
            PersonMainActivity.start((CustomerManagerListItem) item);
        }
    }
}
