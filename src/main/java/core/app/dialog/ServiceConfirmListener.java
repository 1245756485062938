/*
 * Handles taps on the service dialog's close button; call forwards to onConfirm, which dismisses
 * the tracked dialog.
 */
package core.app.dialog;

import rx.functions.Action1;

class ServiceConfirmListener implements Action1<Void> {
    final ServiceDialogFragment fragment;

    ServiceConfirmListener(ServiceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        onConfirm(aVoid);
    }

    public void onConfirm(Void aVoid) {
        ServiceDialogFragment.dismissDialog();
    }
}
