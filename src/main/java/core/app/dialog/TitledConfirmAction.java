/*
 * Positive-button handler for TitledDialog: it closes the shown dialog first, then passes the
 * click to the stored callback if one exists.
 */
package core.app.dialog;

import rx.functions.Action1;

class TitledConfirmAction implements Action1<Void> {

    final TitledDialog dialog;

    TitledConfirmAction(TitledDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        TitledDialog.close();
        if (dialog.callback != null) {
            dialog.callback.call(aVoid);
        }
    }
}// TitledConfirmAction
