/*
 * Click handler for the address-add screen that forwards each click to the activity's titleBarBack
 * method. The ButterKnife debouncing base class drops repeat taps that arrive in quick succession,
 * so one burst triggers one call.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressBackClickListener
        extends
        DebouncingOnClickListener {
    final ShippingAddressAddActivity$$ViewBinder binder;
    final ShippingAddressAddActivity activity;

    AddressBackClickListener(ShippingAddressAddActivity$$ViewBinder shippingAddressAddActivity$$ViewBinder, ShippingAddressAddActivity shippingAddressAddActivity) {
        binder = shippingAddressAddActivity$$ViewBinder;
        activity = shippingAddressAddActivity;
    }

    @Override
    public void doClick(View view) {
        activity.titleBarBack();
    }
}
