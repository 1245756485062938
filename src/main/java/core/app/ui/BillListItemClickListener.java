/*
 * Opens the bill detail screen for a tapped row only when the adapter entry at that position is a
 * BillListItem. Other entries in the adapter are ignored.
 */
package core.app.ui;

import android.view.View;

import core.android.views.stickyheadersrecyclerview.StickyRecyclerItemClickListener;
import core.app.bean.BillListItem;

class BillListItemClickListener implements StickyRecyclerItemClickListener.OnItemClickListener {
  final BillListActivity2 activity;

  BillListItemClickListener(BillListActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    Object data = activity.adapter.getBill(position);
    if(data instanceof BillListItem){
      // The bill id is passed in its String.valueOf form.
      BillDetailActivity.start(String.valueOf(((BillListItem) data).id));
    }
  }
}
