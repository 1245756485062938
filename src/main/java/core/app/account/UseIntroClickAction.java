/*
 * Click action for the usage guide button. It opens IntentKeys.guideUrl, which is built from the
 * API base URL, in Html5Activity.
 */
package core.app.account;

import core.app.constant.IntentKeys;
import core.app.ui.Html5Activity;

import rx.functions.Action1;

final class UseIntroClickAction implements Action1<Void> {

    @Override
    public void call(Void aVoid) {
        openUseIntro(aVoid);
    }

    public void openUseIntro(Void vo) {
        Html5Activity.startWithUrl(IntentKeys.guideUrl);
    }

}
