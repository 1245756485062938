/*
 * Click handler for the shipping address list screen that forwards each click to the activity's
 * titleBarBack method. Its ButterKnife debouncing base class ignores repeat taps arriving in quick
 * succession, so one burst triggers one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressListBackClickListener
        extends
        DebouncingOnClickListener {
    final ShippingAddressListActivity$$ViewBinder binder;
    final ShippingAddressListActivity activity;

    AddressListBackClickListener(ShippingAddressListActivity$$ViewBinder shippingAddressListActivity$$ViewBinder, ShippingAddressListActivity shippingAddressListActivity) {
        binder = shippingAddressListActivity$$ViewBinder;
        activity = shippingAddressListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.titleBarBack();
    }
}
