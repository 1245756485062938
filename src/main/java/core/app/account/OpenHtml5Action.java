/*
 * Opens the in-app web screen on the about page URL from IntentKeys, ignoring its argument.
 */
package core.app.account;

import core.app.constant.IntentKeys;
import core.app.ui.Html5Activity;

import rx.functions.Action1;

final class OpenHtml5Action implements Action1<Void> {
  OpenHtml5Action() {
  }

  @Override public void call(Void aVoid) {
    Html5Activity.startWithUrl(IntentKeys.aboutUrl);
  }
}
