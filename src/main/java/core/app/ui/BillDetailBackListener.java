/*
 * Debounced click handler that calls BillDetailActivity.titleBarBack() for each accepted tap,
 * dropping rapid repeats.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BillDetailBackListener extends DebouncingOnClickListener {
  final BillDetailActivity$$ViewBinder binder;
  final BillDetailActivity activity;

  BillDetailBackListener(BillDetailActivity$$ViewBinder binder, BillDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.titleBarBack();
  }
}
