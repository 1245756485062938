/*
 * Forwards a click to PersonalActivity.tv_update(); the DebouncingOnClickListener base ignores
 * repeated clicks until it re-enables.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalUpdateClickListener extends DebouncingOnClickListener {
    final PersonalActivity$$ViewBinder binder;
    final PersonalActivity activity;

    PersonalUpdateClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.tv_update();
    }
}
