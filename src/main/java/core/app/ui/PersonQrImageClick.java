/*
 * Debounced click listener that calls qrImage() on PersonMainActivity when tapped. Quick repeat
 * taps are dropped by the base class first.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonQrImageClick extends DebouncingOnClickListener {
    final PersonMainActivity$$ViewBinder binder;
    final PersonMainActivity activity;

    PersonQrImageClick(PersonMainActivity$$ViewBinder binder, PersonMainActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.qrImage();
    }
}
