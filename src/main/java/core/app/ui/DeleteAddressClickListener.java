/*
 * Click handler for the address-add screen that forwards each click to the activity's
 * deleteAddress method. The ButterKnife debouncing base class suppresses rapid repeat taps, so a
 * quick double tap triggers one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteAddressClickListener
        extends
        DebouncingOnClickListener {
    final ShippingAddressAddActivity$$ViewBinder binder;
    final ShippingAddressAddActivity activity;

    DeleteAddressClickListener(ShippingAddressAddActivity$$ViewBinder shippingAddressAddActivity$$ViewBinder, ShippingAddressAddActivity shippingAddressAddActivity) {
        binder = shippingAddressAddActivity$$ViewBinder;
        activity = shippingAddressAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteAddress();
    }
}
