/*
 * Click handler for the settings screen that forwards each click to the activity's linear_comment
 * method; its debouncing base class ignores quick repeat taps.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentClickListener
        extends
        DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    CommentClickListener(SettingActivity$$ViewBinder settingActivity$$ViewBinder, SettingActivity settingActivity) {
        binder = settingActivity$$ViewBinder;
        activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        activity.linear_comment();
    }
}
