/*
 * Negative-button handler for PausePhoneDialog: it closes the dialog, clears the stored login
 * through LoginControl, and then starts LoginActivity, in that order.
 */
package core.app.dialog;

import core.android.control.LoginControl;
import core.app.ui.LoginActivity;

import rx.functions.Action1;

class LogoutClickAction implements Action1<Void> {

    final PausePhoneDialog dialog;

    LogoutClickAction(PausePhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        PausePhoneDialog.close();
        LoginControl.clearLogin();
        LoginActivity.start();
    }
}// LogoutClickAction
