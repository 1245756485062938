/*
 * Bridges ZrcListView's start callback to ActionBankListActivity: each onStart call runs the
 * activity's loadMore and keeps no state of its own.
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class ActionBankStartListener2 implements ZrcListView.OnStartListener {

    private final ActionBankListActivity activity;

    ActionBankStartListener2(ActionBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadMore();
    }

}
