/*
 * Forwards a debounced click on a SettingActivity view to its forgotPwd method. Taps that arrive
 * while an earlier debounced click is still pending are dropped.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingForgotPwdClick extends DebouncingOnClickListener {

    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingForgotPwdClick(SettingActivity$$ViewBinder binder, SettingActivity activity){

        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {

        activity.forgotPwd();
    }
}
