/*
 * Routes taps on the ActionBankListActivity bank list: the last row opens help, and any other row
 * holding a BankListItem passes its cardId to the activity's static callback when one is set.
 */
package core.app.ui;

import android.view.View;

import core.android.views.zrc.ZrcListView;
import core.app.bean.BankListItem;

class ActionBankListItemClickListener implements ZrcListView.OnItemClickListener {
    final ActionBankListActivity activity;

    ActionBankListItemClickListener(ActionBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        //如果点击的footer
        if (position == activity.listview.getCount() - 1) {
            activity.openHelp();
        } else {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof BankListItem) {
                if (ActionBankListActivity.callback != null) {
                    ActionBankListActivity.callback.call(((BankListItem) item).cardId);
                }
            }
        }
    }
}
