/*
 * Debounced click listener for LoginActivity that calls sendCode() on tap, the same action
 * LoginSendCodeEditorAction runs from the keyboard.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSendCodeClick extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginSendCodeClick(LoginActivity$$ViewBinder binder, LoginActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.sendCode();
    }
}
