/*
 * Opens the contact service screen through its companion start method, ignoring the argument.
 */
package core.app.account;

import core.app.ui.KtContackServiceActivity;

import rx.functions.Action1;

final class ServiceContactAction implements Action1<Void> {
  ServiceContactAction() {
  }

  @Override public void call(Void aVoid) {
    KtContackServiceActivity.Companion.start();
  }
}
