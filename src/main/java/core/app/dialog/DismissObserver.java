/*
 * Completes after LoadingDialog's two-second timer, then dismisses the shared loading dialog and
 * clears its static reference so the next show builds a new one.
 */
package core.app.dialog;

import rx.Observer;

final class DismissObserver implements Observer<Long> {
    @Override
    public void onCompleted() {
        if (LoadingDialog.shownDialog != null) {
            LoadingDialog.shownDialog.dismiss();
            LoadingDialog.shownDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long aLong) {
        onTick(aLong);
    }

    public void onTick(Long tick) {

    }
}
