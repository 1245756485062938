/*
 * Opens the bill list for the tapped filter item, then dismisses the popup; the cast holds because
 * every grid in BillConditionPopup uses BillConditionAdapter.
 */
package core.app.account;

import android.view.View;
import android.widget.AdapterView;

import core.app.bean.BillListConditonBean;
import core.app.ui.BillListActivity2;

final class BillItemClickListener implements AdapterView.OnItemClickListener {
  BillItemClickListener() {
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    BillListActivity2.start((BillListConditonBean.BillListConditonItem) parent.getItemAtPosition(
        position));
    BillConditionPopup.dismissPopup();
  }
}
