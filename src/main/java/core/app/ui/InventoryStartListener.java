/*
 * Links the start event of InventoryActivity's ZrcListView to the activity's refresh method.
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class InventoryStartListener implements ZrcListView.OnStartListener {
    final InventoryActivity activity;

    InventoryStartListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refresh();
    }
}
