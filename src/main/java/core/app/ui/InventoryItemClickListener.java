/*
 * Row-tap listener for the inventory ZrcListView that keeps the InventoryActivity it was built
 * with; onItemClick ignores all its arguments.
 */
package core.app.ui;

import android.view.View;

import core.android.views.zrc.ZrcListView;

class InventoryItemClickListener implements ZrcListView.OnItemClickListener {
    final InventoryActivity activity;

    InventoryItemClickListener(InventoryActivity target) {
        this.activity = target;
    }

    @Override
    public void onItemClick(ZrcListView zrcListView, View view, int i, long l) {
    }
}
