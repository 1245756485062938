/*
 * Invalidates the sticky header decoration whenever the bill adapter reports a whole-dataset
 * change.
 */
package core.app.ui;

import android.support.v7.widget.RecyclerView;

import core.android.views.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

class BillListDataObserver extends RecyclerView.AdapterDataObserver {
  final BillListActivity2 activity;
  final StickyRecyclerHeadersDecoration decoration;

  BillListDataObserver(BillListActivity2 activity, StickyRecyclerHeadersDecoration decoration) {
    this.activity = activity;
    this.decoration = decoration;
  }

  /**
   * Only onChanged is overridden, so range notifications leave the headers as they are.
   */
  @Override
  public void onChanged() {
    decoration.invalidateHeaders();
  }
}
