/*
 * Debounced click listener for PersonMainActivity that calls detailInfo() on tap, the same call
 * the page listener makes when page 0 is selected.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonDetailClick extends DebouncingOnClickListener {
    final PersonMainActivity$$ViewBinder binder;
    final PersonMainActivity activity;

    PersonDetailClick(PersonMainActivity$$ViewBinder binder, PersonMainActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.detailInfo();
    }
}
