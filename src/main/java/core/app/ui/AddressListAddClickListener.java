/*
 * Click handler for the shipping address list screen that forwards each click to the activity's
 * addAddress method. The debouncing base class suppresses rapid repeat taps, so a quick double tap
 * triggers one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressListAddClickListener
        extends
        DebouncingOnClickListener {
    final ShippingAddressListActivity$$ViewBinder binder;
    final ShippingAddressListActivity activity;

    AddressListAddClickListener(ShippingAddressListActivity$$ViewBinder shippingAddressListActivity$$ViewBinder, ShippingAddressListActivity shippingAddressListActivity) {
        binder = shippingAddressListActivity$$ViewBinder;
        activity = shippingAddressListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.addAddress();
    }
}
