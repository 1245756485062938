/*
 * Forwards a debounced click on a SettingActivity view to its back method. Taps that arrive while
 * an earlier debounced click is still pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingBackClick extends DebouncingOnClickListener {

    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingBackClick(SettingActivity$$ViewBinder binder, SettingActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.back();
    }
}
