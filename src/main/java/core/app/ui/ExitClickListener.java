/*
 * Click handler for the settings screen that forwards each click to the activity's btn_exit
 * method; repeat taps in quick succession are dropped by the debouncing base class.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener
        extends
        DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    ExitClickListener(SettingActivity$$ViewBinder settingActivity$$ViewBinder, SettingActivity settingActivity) {
        binder = settingActivity$$ViewBinder;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        activity.btn_exit();
    }
}
