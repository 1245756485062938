/*
 * Click handler for the address-add screen that forwards each click to the activity's addAddress
 * method. Its debouncing base class ignores repeat taps arriving in quick succession, so a burst
 * triggers one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitAddressClickListener
        extends
        DebouncingOnClickListener {
    final ShippingAddressAddActivity$$ViewBinder binder;
    final ShippingAddressAddActivity activity;

    SubmitAddressClickListener(ShippingAddressAddActivity$$ViewBinder shippingAddressAddActivity$$ViewBinder, ShippingAddressAddActivity shippingAddressAddActivity) {
        binder = shippingAddressAddActivity$$ViewBinder;
        activity = shippingAddressAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.addAddress();
    }
}
