/*
 * Debounced click listener for PersonMainActivity that calls avateclick() on tap. Quick repeat
 * taps are dropped by the base class first.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonAvatarClick extends DebouncingOnClickListener {
    final PersonMainActivity$$ViewBinder binder;
    final PersonMainActivity activity;

    PersonAvatarClick(PersonMainActivity$$ViewBinder binder, PersonMainActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.avateclick();
    }
}
