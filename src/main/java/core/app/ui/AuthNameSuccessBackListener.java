/*
 * Debounced click handler that forwards each accepted tap to AuthNameSuccessActivity.back(), with
 * rapid repeat taps dropped by DebouncingOnClickListener.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthNameSuccessBackListener extends DebouncingOnClickListener {
  final AuthNameSuccessActivity$$ViewBinder binder;
  final AuthNameSuccessActivity activity;

  AuthNameSuccessBackListener(AuthNameSuccessActivity$$ViewBinder binder, AuthNameSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
