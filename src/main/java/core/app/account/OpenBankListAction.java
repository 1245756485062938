/*
 * Opens the bank list screen from the main activity held by MainMenuController, which must be set
 * when this runs.
 */
package core.app.account;

import android.content.Intent;

import core.app.ui.BankListActivity;

import rx.functions.Action1;

final class OpenBankListAction implements Action1<Void> {
  OpenBankListAction() {
  }

  @Override public void call(Void aVoid) {
    MainMenuController.mainActivity.startActivity(
        new Intent(MainMenuController.mainActivity, BankListActivity.class));
  }
}
