/*
 * Swipe-to-refresh handler that reloads the bill list from its first page through
 * BillListActivity2.loadFirstPage.
 */
package core.app.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class BillListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final BillListActivity2 activity;

  BillListRefreshListener(BillListActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadFirstPage();
  }
}
