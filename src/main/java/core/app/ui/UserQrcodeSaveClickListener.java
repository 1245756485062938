/*
 * Click handler for the user QR screen that forwards each click to the activity's btn_save method;
 * its debouncing base class ignores repeat taps in quick succession.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserQrcodeSaveClickListener
        extends
        DebouncingOnClickListener {
    final UserQrcodeActivity$$ViewBinder binder;
    final UserQrcodeActivity activity;

    UserQrcodeSaveClickListener(UserQrcodeActivity$$ViewBinder userQrcodeActivity$$ViewBinder, UserQrcodeActivity userQrcodeActivity) {
        binder = userQrcodeActivity$$ViewBinder;
        activity = userQrcodeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.btn_save();
    }
}
