/*
 * Reset-click handler for the code input dialog: each click only calls CodeInputDialog.closeDialog
 * and ignores the held instance.
 */
package core.app.dialog;

import rx.functions.Action1;

class ResetAction implements Action1<Void> {
    final CodeInputDialog countdown;

    ResetAction(CodeInputDialog countdown) {
        this.countdown = countdown;
    }

    @Override
    public void call(Void aVoid) {
        reset(aVoid);
    }

    public void reset(Void aVoid) {
        CodeInputDialog.closeDialog();
    }
}
