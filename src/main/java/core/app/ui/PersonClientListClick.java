/*
 * Debounced click listener for PersonMainActivity that calls clientList() on tap, the same call
 * the page listener makes when page 2 is selected.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonClientListClick extends DebouncingOnClickListener {
    final PersonMainActivity$$ViewBinder binder;
    final PersonMainActivity activity;

    PersonClientListClick(PersonMainActivity$$ViewBinder binder, PersonMainActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.clientList();
    }
}
