/*
 * Dismisses the bill filter popup; it is attached to the popup's background parent view.
 */
package core.app.account;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  DismissClickListener() {
  }

  @Override public void onClick(View view) {
    BillConditionPopup.dismissPopup();
  }
}
