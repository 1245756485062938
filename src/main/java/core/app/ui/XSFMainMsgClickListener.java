/*
 * Debounced click handler on the main screen that forwards each accepted tap of the message
 * control to the activity's msg method.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class XSFMainMsgClickListener extends DebouncingOnClickListener {

    final XSFMainActivity$$ViewBinder binder;
    final XSFMainActivity activity;

    XSFMainMsgClickListener(XSFMainActivity$$ViewBinder binder, XSFMainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.msg();
    }

}
