/*
 * Positive-button handler for ReferrerDialog: each click runs bindReferrer, which checks the phone
 * input and sends the relation request.
 */
package core.app.dialog;

import rx.functions.Action1;

class ConfirmClickAction implements Action1<Void> {

    final ReferrerDialog dialog;

    ConfirmClickAction(ReferrerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        dialog.bindReferrer();
    }
}// ConfirmClickAction
