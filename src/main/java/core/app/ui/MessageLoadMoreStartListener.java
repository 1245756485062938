/*
 * Load-more start listener for the message list that asks MessageActivity for the next page
 * through loadNextPage().
 */
package core.app.ui;

import core.android.views.zrc.ZrcListView;

class MessageLoadMoreStartListener implements ZrcListView.OnStartListener {
    final MessageActivity activity;

    MessageLoadMoreStartListener(MessageActivity target) {
        this.activity = target;
    }

    @Override
    public void onStart() {
        activity.loadNextPage();
    }
}
