/*
 * Forwards a debounced click on a SearchActivity view to its back method. Taps that arrive while
 * an earlier debounced click is pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClick extends DebouncingOnClickListener {

    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchBackClick(SearchActivity$$ViewBinder binder, SearchActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.back();
    }
}
