/*
 * Opens the wallet screen from MainMenuController's main activity, which must be non-null when
 * this action runs.
 */
package core.app.account;

import android.content.Intent;

import core.app.ui.WalletActivity;

import rx.functions.Action1;

final class OpenWalletAction implements Action1<Void> {
  OpenWalletAction() {
  }

  @Override public void call(Void aVoid) {
    MainMenuController.mainActivity.startActivity(
        new Intent(MainMenuController.mainActivity, WalletActivity.class));
  }
}
