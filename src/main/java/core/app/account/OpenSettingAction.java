/*
 * Opens the settings screen from MainMenuController's main activity, which must be non-null when
 * this action runs.
 */
package core.app.account;

import android.content.Intent;

import core.app.ui.SettingActivity;

import rx.functions.Action1;

final class OpenSettingAction implements Action1<Void> {
  OpenSettingAction() {
  }

  @Override public void call(Void aVoid) {
    MainMenuController.mainActivity.startActivity(
        new Intent(MainMenuController.mainActivity, SettingActivity.class));
  }
}
