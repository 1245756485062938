/*
 * Debounced click listener for LoginActivity that calls protocol() on tap. Quick repeated taps are
 * filtered by the base class first.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginProtocolClick extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginProtocolClick(LoginActivity$$ViewBinder binder, LoginActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.protocol();
    }
}
