/*
 * Debounced click handler that forwards each accepted tap to BankListActivity.back(), dropping
 * rapid repeat taps.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankListBackListener extends DebouncingOnClickListener {
  final BankListActivity$$ViewBinder binder;
  final BankListActivity activity;

  BankListBackListener(BankListActivity$$ViewBinder binder, BankListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
