/*
 * Row click handler for the shipping address list that opens the address editor for the tapped
 * entry, through ShippingAddressAddActivity.startEdit.
 */
package core.app.ui;

import android.view.View;

import core.android.views.zrc.ZrcListView;
import core.app.bean.ShippingAddressListItem;

class AddressListItemClickListener
        implements
        ZrcListView.OnItemClickListener {
    final ShippingAddressListActivity activity;

    AddressListItemClickListener(ShippingAddressListActivity shippingAddressListActivity) {
        activity = shippingAddressListActivity;
    }

    @Override
    public void onItemClick(ZrcListView zrcListView, View view, int position, long id) {
        Object item = zrcListView.getItemAtPosition(position);
        // Any other item type is ignored, and so is a null item, because instanceof is false for
        // null.
        if (item instanceof ShippingAddressListItem) {
            ShippingAddressAddActivity.startEdit((ShippingAddressListItem) item);
        }
    }


}
