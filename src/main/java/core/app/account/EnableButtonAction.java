/*
 * Disables LoginManager.countdownView, if one is set, each time it is called;
 * CountdownObserver.onCompleted enables it again.
 */
package core.app.account;

import core.android.log.KLog;

import rx.functions.Action0;

final class EnableButtonAction implements Action0 {
    @Override
    public void call() {
        KLog.d("doOnSubscribe");
        if (LoginManager.countdownView != null)
            LoginManager.countdownView.setEnabled(false);
    }
}
