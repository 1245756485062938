/*
 * Opens BankDetailActivity for the tapped bank card row. It reads the card from the activity's
 * adapter using the position the list reports.
 */
package core.app.ui;

import android.view.View;
import android.widget.AdapterView;

import core.app.bean.BankListItem;

class BankListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final BankListActivity activity;

  BankListItemClickListener(BankListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    BankListItem item = activity.adapter.getItem(position);
    BankDetailActivity.start(activity, item);
  }
}
