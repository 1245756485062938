/*
 * Start listener for the message list that calls MessageActivity.loadFirstPage() each time the
 * list signals a start.
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class MessageStartListener implements ZrcListView.OnStartListener {
    final MessageActivity activity;

    MessageStartListener(MessageActivity target) {
        this.activity = target;
    }

    @Override
    public void onStart() {
        activity.loadFirstPage();
    }
}
