/*
 * Passes each debounced click to AddCreditPayActivity.btn_notice() without the view;
 * DebouncingOnClickListener drops further clicks until it re-enables, so one tap burst calls
 * btn_notice once.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCreditPayNoticeListener extends DebouncingOnClickListener {
  final AddCreditPayActivity$$ViewBinder binder;
  final AddCreditPayActivity activity;

  AddCreditPayNoticeListener(
      AddCreditPayActivity$$ViewBinder binder, AddCreditPayActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.btn_notice(
    );
  }
}
