package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for CustomerManagerActivity. Each accepted click calls inventory(), and
 * rapid repeat clicks are filtered by DebouncingOnClickListener.
 */
class CustomerInventoryClickListener extends DebouncingOnClickListener {
    final CustomerManagerActivity$$ViewBinder binder;
    final CustomerManagerActivity activity;

    CustomerInventoryClickListener(CustomerManagerActivity$$ViewBinder binder, CustomerManagerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.inventory();
    }
}
