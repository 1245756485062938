/*
 * Debounced click listener for PersonQrcodeActivity that calls btn_save() on tap. Quick repeat
 * taps are dropped by the base class first.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonQrSaveClick extends DebouncingOnClickListener {
    final PersonQrcodeActivity$$ViewBinder binder;
    final PersonQrcodeActivity activity;

    PersonQrSaveClick(PersonQrcodeActivity$$ViewBinder binder, PersonQrcodeActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.btn_save();
    }
}
