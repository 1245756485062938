/*
 * Click handler for the user QR screen that forwards each click to the activity's back method; the
 * ButterKnife debouncing base class suppresses rapid repeat taps.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserQrcodeBackClickListener
        extends
        DebouncingOnClickListener {
    final UserQrcodeActivity$$ViewBinder binder;
    final UserQrcodeActivity activity;

    UserQrcodeBackClickListener(UserQrcodeActivity$$ViewBinder userQrcodeActivity$$ViewBinder, UserQrcodeActivity userQrcodeActivity) {
        binder = userQrcodeActivity$$ViewBinder;
        activity = userQrcodeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
