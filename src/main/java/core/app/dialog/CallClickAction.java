/*
 * Positive-button handler for PausePhoneDialog: each click passes the dialog's phoneNumber, the
 * last space-separated word of its tag, to ABPhone.callDial with the main activity.
 */
package core.app.dialog;

import core.android.manager.YActivityM;
import core.android.utils.ABPhone;

import rx.functions.Action1;

class CallClickAction implements Action1<Void> {

    final PausePhoneDialog dialog;

    CallClickAction(PausePhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        ABPhone.callDial(YActivityM.getMainActivity(), dialog.phoneNumber);
    }
}// CallClickAction
