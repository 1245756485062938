/*
 * Load-more start listener for the inventory list; when the list starts loading more, it calls
 * InventoryActivity.loadMore().
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class InventoryStartListener2 implements ZrcListView.OnStartListener{
    final InventoryActivity activity;

    InventoryStartListener2(InventoryActivity target) {
        this.activity = target;
    }

    @Override
    public void onStart() {
        this.activity.loadMore();
    }
}
