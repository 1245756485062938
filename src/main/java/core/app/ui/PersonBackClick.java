/*
 * Debounced click listener for PersonMainActivity that calls back() on tap. Quick repeat taps are
 * dropped before doClick runs.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonBackClick extends DebouncingOnClickListener {
    final PersonMainActivity$$ViewBinder binder;
    final PersonMainActivity activity;

    PersonBackClick(PersonMainActivity$$ViewBinder binder, PersonMainActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
