/*
 * Negative-button handler for TitledDialog: a click closes the shown dialog through its static
 * close and never runs the callback.
 */
package core.app.dialog;

import rx.functions.Action1;

class TitledCancelAction implements Action1<Void> {

    final TitledDialog dialog;

    TitledCancelAction(TitledDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        TitledDialog.close();
    }
}// TitledCancelAction
