/*
 * Debounced click handler that calls ActionBankListActivity.supportCard() for each accepted tap;
 * DebouncingOnClickListener routes clicks to doClick and drops rapid repeats.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionBankListSupportCardListener extends DebouncingOnClickListener {
  final ActionBankListActivity$$ViewBinder binder;
  final ActionBankListActivity activity;

  ActionBankListSupportCardListener(ActionBankListActivity$$ViewBinder binder, ActionBankListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.supportCard();
  }
}
