/*
 * Debounced click handler that calls BankDetailActivity.phoneNumber() for each accepted tap,
 * dropping rapid repeats.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankDetailPhoneListener extends DebouncingOnClickListener {
  final BankDetailActivity$$ViewBinder binder;
  final BankDetailActivity activity;

  BankDetailPhoneListener(BankDetailActivity$$ViewBinder binder, BankDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.phoneNumber();
  }
}
