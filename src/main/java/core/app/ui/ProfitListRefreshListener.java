/*
 * Forwards the list view's start callback to ProfitListActivity.loadMore(), so this listener
 * triggers paging.
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class ProfitListRefreshListener implements ZrcListView.OnStartListener {
    final ProfitListActivity activity;

    ProfitListRefreshListener(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadMore();
    }
}
