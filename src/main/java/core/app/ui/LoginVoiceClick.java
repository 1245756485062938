/*
 * Debounced click listener for LoginActivity that calls voiceBtn() on tap. Repeat taps that arrive
 * too quickly are dropped by the base class.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginVoiceClick extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginVoiceClick(LoginActivity$$ViewBinder binder, LoginActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.voiceBtn();
    }
}
