/*
 * Opens the personal screen from MainMenuController's main activity, which must be non-null when
 * this action runs.
 */
package core.app.account;

import android.content.Intent;

import core.app.ui.PersonalActivity;

import rx.functions.Action1;

final class OpenPersonalAction implements Action1<Void> {
  OpenPersonalAction() {
  }

  @Override public void call(Void aVoid) {
    MainMenuController.mainActivity.startActivity(
        new Intent(MainMenuController.mainActivity, PersonalActivity.class));
  }
}
