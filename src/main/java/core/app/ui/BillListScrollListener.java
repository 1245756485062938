/*
 * Endless scrolling for the bill list. Reaching the bottom while scrolling is idle requests the
 * next page through loadNextPage; reaching the top only writes a log line.
 */
package core.app.ui;

import android.support.v7.widget.RecyclerView;

import core.android.log.KLog;
import core.android.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;

class BillListScrollListener implements OnRecyclerViewScrollLocationListener {
  final BillListActivity2 activity;

  BillListScrollListener(BillListActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onTopWhenScrollIdle(RecyclerView recyclerView) {
    KLog.d("onTopWhenScrollIdle...");
  }

  @Override
  public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
    KLog.d("onBottomWhenScrollIdle...");
    activity.loadNextPage();
  }
}
