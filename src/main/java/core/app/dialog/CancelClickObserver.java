/*
 * Observer for the referrer dialog's negative-button clicks: each click closes the shown
 * ReferrerDialog through its static close, and stream errors are only logged.
 */
package core.app.dialog;

import core.android.log.KLog;

import rx.Observer;

class CancelClickObserver implements Observer<Void> {

    final ReferrerDialog dialog;

    CancelClickObserver(ReferrerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Void aVoid) {
        onClick(aVoid);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
    }

    public void onClick(Void aVoid) {
        ReferrerDialog.close();
    }
}// CancelClickObserver
