/*
 * Writes the received search key into activity.et_search, replacing whatever text the field held.
 */
package core.app.ui;

import rx.functions.Action1;

class SearchTextSetAction implements Action1<String> {

    final SearchActivity activity;

    SearchTextSetAction(SearchActivity activity){

        this.activity=activity;
    }

    @Override
    public void call(String searchKey) {

        setSearchText(searchKey);
    }

    public void setSearchText(String searchKey) {

        activity.et_search.setText(searchKey);
    }
}
