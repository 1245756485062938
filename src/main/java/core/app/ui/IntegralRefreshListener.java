/*
 * Connects the swipe-to-refresh gesture on IntegralActivity to its refresh method, which runs each
 * time the user pulls down.
 */
package core.app.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class IntegralRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IntegralActivity activity;

    IntegralRefreshListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}
