/*
 * Handles taps on the service dialog's call button: it dismisses the tracked dialog and then dials
 * the phone stored on the fragment, starting from the main activity.
 */
package core.app.dialog;

import core.android.manager.YActivityM;
import core.android.utils.ABPhone;

import rx.functions.Action1;

class ServiceCallListener implements Action1<Void> {
    final ServiceDialogFragment fragment;

    ServiceCallListener(ServiceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        onCall(aVoid);
    }

    public void onCall(Void aVoid) {
        ServiceDialogFragment.dismissDialog();
        ABPhone.callDial(YActivityM.getMainActivity(), fragment.phone);
    }
}
