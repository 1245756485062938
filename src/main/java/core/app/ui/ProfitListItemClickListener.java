/*
 * Opens the bill detail screen for a tapped row and passes the item's id as a string.
 */
package core.app.ui;

import android.view.View;

import core.android.views.zrc.ZrcListView;
import core.app.bean.BillListItem;

class ProfitListItemClickListener implements ZrcListView.OnItemClickListener {
    final ProfitListActivity activity;

    ProfitListItemClickListener(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        Object dataItem = parent.getItemAtPosition(position);
        // Rows whose item is not a BillListItem, including a null item, are ignored.
        if (dataItem instanceof BillListItem) {
            BillDetailActivity.start(String.valueOf(((BillListItem) dataItem).id));
        }
    }
}
