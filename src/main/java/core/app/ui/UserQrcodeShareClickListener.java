/*
 * Click handler for the user QR screen that forwards each click to the activity's share method;
 * repeat taps in quick succession are dropped by the debouncing base class.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserQrcodeShareClickListener
        extends
        DebouncingOnClickListener {
    final UserQrcodeActivity$$ViewBinder binder;
    final UserQrcodeActivity activity;

    UserQrcodeShareClickListener(UserQrcodeActivity$$ViewBinder userQrcodeActivity$$ViewBinder, UserQrcodeActivity userQrcodeActivity) {
        binder = userQrcodeActivity$$ViewBinder;
        activity = userQrcodeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.share();
    }
}
