/*
 * Debounced click listener for PersonQrcodeActivity that calls share() on tap. Quick repeat taps
 * are dropped by the base class first.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonQrShareClick extends DebouncingOnClickListener {
    final PersonQrcodeActivity$$ViewBinder binder;
    final PersonQrcodeActivity activity;

    PersonQrShareClick(PersonQrcodeActivity$$ViewBinder binder, PersonQrcodeActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.share();
    }
}
