/*
 * Pull-to-refresh hook for the shipping address list: when a refresh starts, it asks the activity
 * to reload the list.
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class AddressListRefreshListener
        implements
        ZrcListView.OnStartListener {
    final ShippingAddressListActivity activity;

    AddressListRefreshListener(ShippingAddressListActivity shippingAddressListActivity) {
        activity = shippingAddressListActivity;
    }

    @Override
    public void onStart() {
        activity.refresh();
    }


}
