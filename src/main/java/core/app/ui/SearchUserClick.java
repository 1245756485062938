/*
 * Forwards a debounced click on a SearchActivity view to searchUser, the same method the text
 * observer calls automatically. Taps while another debounced click is pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchUserClick extends DebouncingOnClickListener {

    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchUserClick(SearchActivity$$ViewBinder binder, SearchActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.searchUser();
    }
}
