/*
 * Debounced click handler that calls AddCreditPayActivity.compelete() on each accepted tap, with
 * the debouncing base class dropping quick repeat taps.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCreditPayCompleteListener extends DebouncingOnClickListener {
  final AddCreditPayActivity$$ViewBinder binder;
  final AddCreditPayActivity activity;

  AddCreditPayCompleteListener(AddCreditPayActivity$$ViewBinder binder, AddCreditPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.compelete();
  }
}
