/*
 * Debounced click handler that calls BillListActivity2.condition() for each accepted tap, dropping
 * rapid repeats.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BillListConditionListener extends DebouncingOnClickListener {
  final BillListActivity2$$ViewBinder binder;
  final BillListActivity2 activity;

  BillListConditionListener(BillListActivity2$$ViewBinder binder, BillListActivity2 activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.condition();
  }
}
