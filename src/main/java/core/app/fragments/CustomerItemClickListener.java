/*
 * Opens the person main screen for a tapped row of the customer list, passing the row's
 * CustomerManagerListItem; a tap on a position whose adapter item is any other kind of object does
 * nothing.
 */
package core.app.fragments;

import android.view.View;

import core.android.views.zrc.ZrcListView;
import core.app.bean.CustomerManagerListItem;
import core.app.ui.PersonMainActivity;

/**
 * 跳转个人主页中心
 */
class CustomerItemClickListener implements ZrcListView.OnItemClickListener {

    final CustomerListFragment fragment;

    CustomerItemClickListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof CustomerManagerListItem) {
            PersonMainActivity.start((CustomerManagerListItem) obj);
        }
    }
}
