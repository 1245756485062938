/*
 * Debounced click listener that calls LoginActivity.back() on tap. The base class drops quick
 * repeat taps before doClick runs.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBackClick extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginBackClick(LoginActivity$$ViewBinder binder, LoginActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
