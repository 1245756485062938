/*
 * Forwards a debounced click on a SearchActivity view to its btn_account method. Taps that arrive
 * while an earlier debounced click is pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAccountClick extends DebouncingOnClickListener {

    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchAccountClick(SearchActivity$$ViewBinder binder, SearchActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.btn_account();
    }
}
