package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for CustomerManagerActivity. Each accepted click calls searchMobile(),
 * so quick double taps do not start the search twice.
 */
class CustomerSearchMobileClickListener extends DebouncingOnClickListener {
    final CustomerManagerActivity$$ViewBinder binder;
    final CustomerManagerActivity activity;

    CustomerSearchMobileClickListener(CustomerManagerActivity$$ViewBinder binder, CustomerManagerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.searchMobile();
    }
}
