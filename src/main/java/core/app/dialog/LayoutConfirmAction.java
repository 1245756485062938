/*
 * Positive-button handler for LayoutDialog: it closes the shown dialog, then passes the click to
 * the stored callback when one is set.
 */
package core.app.dialog;

import rx.functions.Action1;

class LayoutConfirmAction implements Action1<Void> {

    final LayoutDialog dialog;

    LayoutConfirmAction(LayoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        LayoutDialog.close();
        if (dialog.callback != null) {
            dialog.callback.call(aVoid);
        }
    }
}
