/*
 * Negative-button handler for LayoutDialog: each click closes the shown dialog through its static
 * close, without running the callback.
 */
package core.app.dialog;

import rx.functions.Action1;

class LayoutCancelAction implements Action1<Void> {

    final LayoutDialog dialog;

    LayoutCancelAction(LayoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        LayoutDialog.close();
    }
}
