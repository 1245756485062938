/*
 * Click handler for the settings screen that forwards each click to the activity's btn_clear
 * method; the debouncing base class drops rapid repeat taps.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCacheClickListener
        extends
        DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity$$ViewBinder settingActivity$$ViewBinder, SettingActivity settingActivity) {
        binder = settingActivity$$ViewBinder;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        activity.btn_clear();
    }
}
