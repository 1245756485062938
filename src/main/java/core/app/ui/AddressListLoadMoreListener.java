/*
 * Load-more hook for the shipping address list: when the list starts loading more, it asks the
 * activity to fetch the next page.
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class AddressListLoadMoreListener
        implements
        ZrcListView.OnStartListener {
    final ShippingAddressListActivity activity;

    AddressListLoadMoreListener(ShippingAddressListActivity shippingAddressListActivity) {
        activity = shippingAddressListActivity;
    }

    @Override
    public void onStart() {
        activity.loadNextPage();
    }


}
