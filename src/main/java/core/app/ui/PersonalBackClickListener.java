/*
 * Forwards a click to PersonalActivity.back(); the DebouncingOnClickListener base ignores repeated
 * clicks until it re-enables.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalBackClickListener extends DebouncingOnClickListener {
    final PersonalActivity$$ViewBinder binder;
    final PersonalActivity activity;

    PersonalBackClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
