/*
 * Forwards a debounced click on a SettingActivity view to its linear_aboutus method. Taps that
 * arrive while an earlier debounced click is pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingAboutClick extends DebouncingOnClickListener {

    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingAboutClick(SettingActivity$$ViewBinder binder, SettingActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.linear_aboutus();
    }
}
