/*
 * Relays ZrcListView's start event to the held ActionBankListActivity, so each start calls its
 * refresh() and reloads that screen's data.
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class ActionBankStartListener implements ZrcListView.OnStartListener {
    final ActionBankListActivity activity;

    ActionBankStartListener(ActionBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.refresh();
    }
}
