/*
 * Debounced click handler that forwards each accepted tap to BankDetailActivity.back(), with rapid
 * repeat taps dropped by the base class.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankDetailBackListener extends DebouncingOnClickListener {
  final BankDetailActivity$$ViewBinder binder;
  final BankDetailActivity activity;

  BankDetailBackListener(BankDetailActivity$$ViewBinder binder, BankDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
