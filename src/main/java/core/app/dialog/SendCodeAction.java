/*
 * Send-button handler: each click calls submit on its CodeInputDialog, the same call the input
 * watcher makes at six characters.
 */
package core.app.dialog;

import rx.functions.Action1;

class SendCodeAction implements Action1<Void> {
    final CodeInputDialog countdown;

    SendCodeAction(CodeInputDialog countdown) {
        this.countdown = countdown;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        countdown.submit();
    }
}
