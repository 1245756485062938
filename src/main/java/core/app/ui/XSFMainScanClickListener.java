/*
 * Debounced click handler on the main screen that forwards each accepted tap of the scan control
 * to the activity's btn_scan method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class XSFMainScanClickListener extends DebouncingOnClickListener {

    final XSFMainActivity$$ViewBinder binder;
    final XSFMainActivity activity;

    XSFMainScanClickListener(XSFMainActivity$$ViewBinder binder, XSFMainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btn_scan();
    }

}
