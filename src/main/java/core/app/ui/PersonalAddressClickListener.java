/*
 * Forwards a click to PersonalActivity.btn_address(); the DebouncingOnClickListener base ignores
 * further clicks until it re-enables.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalAddressClickListener extends DebouncingOnClickListener {
    final PersonalActivity$$ViewBinder binder;
    final PersonalActivity activity;

    PersonalAddressClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btn_address();
    }
}
