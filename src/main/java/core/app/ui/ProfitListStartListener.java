/*
 * Forwards the list view's start callback to ProfitListActivity.refresh(), which reloads the first
 * page.
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class ProfitListStartListener implements ZrcListView.OnStartListener {
    final ProfitListActivity activity;

    ProfitListStartListener(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refresh();
    }
}
