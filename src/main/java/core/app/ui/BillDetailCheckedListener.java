/*
 * Passes each check-state change of the toggle straight to BillDetailActivity.setAmountMasked:
 * true when checked, false when unchecked.
 */
package core.app.ui;

import android.widget.CompoundButton;

class BillDetailCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final BillDetailActivity activity;

  BillDetailCheckedListener(BillDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.setAmountMasked(isChecked);
  }
}
