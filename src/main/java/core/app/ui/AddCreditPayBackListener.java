/*
 * Passes each debounced click to AddCreditPayActivity.back() without the view;
 * DebouncingOnClickListener drops further clicks until it re-enables, so one tap burst calls back
 * once.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCreditPayBackListener extends DebouncingOnClickListener {
  final AddCreditPayActivity$$ViewBinder binder;
  final AddCreditPayActivity activity;

  AddCreditPayBackListener(
      AddCreditPayActivity$$ViewBinder binder, AddCreditPayActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.back(
    );
  }
}
