/*
 * Debounced click handler created with InventoryActivity's view binder; each accepted click calls
 * the activity's back method, and the base class drops quick repeat clicks.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryBackClickListener extends DebouncingOnClickListener {
    final InventoryActivity$$ViewBinder binder;
    final InventoryActivity activity;

    InventoryBackClickListener(InventoryActivity$$ViewBinder binder, InventoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
