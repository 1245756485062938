/*
 * Opens the merchant screen that fits the cached user status: status 4 opens MerChantInfoActivity,
 * while 2, 3 and 5 to 8 open MerchanActivity2.
 */
package core.app.account;

import android.content.Intent;

import core.app.constant.UserCache;
import core.app.ui.MerChantInfoActivity;
import core.app.ui.MerchanActivity2;

import rx.functions.Action1;

final class MerchantStatusAction implements Action1<Void> {
  MerchantStatusAction() {
  }

  @Override public void call(Void aVoid) {
    // Any other status, such as 0 or 1, starts nothing; UserCache must hold a status and
    // MainMenuController.mainActivity must be set, since both are dereferenced here. For example,
    // status 6 opens MerchanActivity2.
    switch (UserCache.getUserStatus().status) {
      case 2:
        MainMenuController.mainActivity.startActivity(
            new Intent(MainMenuController.mainActivity, MerchanActivity2.class));
        break;
      case 3:
        MainMenuController.mainActivity.startActivity(
            new Intent(MainMenuController.mainActivity, MerchanActivity2.class));
        break;
      case 4:
        MainMenuController.mainActivity.startActivity(
            new Intent(MainMenuController.mainActivity, MerChantInfoActivity.class));
        break;
      case 5:
        MainMenuController.mainActivity.startActivity(
            new Intent(MainMenuController.mainActivity, MerchanActivity2.class));
        break;
      case 6:
        MainMenuController.mainActivity.startActivity(
            new Intent(MainMenuController.mainActivity, MerchanActivity2.class));
        break;
      case 7:
        MainMenuController.mainActivity.startActivity(
            new Intent(MainMenuController.mainActivity, MerchanActivity2.class));
        break;
      case 8:
        MainMenuController.mainActivity.startActivity(
            new Intent(MainMenuController.mainActivity, MerchanActivity2.class));
        break;
    }
  }
}
