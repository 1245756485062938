/*
 * Rx callback that ignores its argument and opens MerchanActivity2 from the bank list activity
 * each time it is invoked.
 */
package core.app.ui;

import android.content.Intent;

import rx.functions.Action1;

class BankListStartMerchantAction implements Action1 {
  final BankListActivity activity;

  BankListStartMerchantAction(BankListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    activity.startActivity(new Intent(activity, MerchanActivity2.class));
  }
}
