/*
 * Debounced click listener for LoginActivity that runs login() on tap, the same entry point that
 * LoginEditorAction and LoginSmsCodeAction use.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClick extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginButtonClick(LoginActivity$$ViewBinder binder, LoginActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.login();
    }
}
