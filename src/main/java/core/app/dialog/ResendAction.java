package core.app.dialog;

import core.android.log.KLog;

import rx.functions.Action1;

class ResendAction implements Action1<Void> {
    final CodeInputDialog countdown;

    ResendAction(CodeInputDialog countdown) {
        this.countdown = countdown;
    }

    @Override
    public void call(Void aVoid) {
        onResend(aVoid);
    }

    /**
     * Re-runs confirmAction, then restarts the timer. With no confirmAction, nothing happens, not
     * even the timer.
     */
    public void onResend(Void aVoid) {
        if (countdown.confirmAction != null) {
            KLog.d("重新发送");
            countdown.confirmAction.call(aVoid);
            countdown.startTimer();
        }
    }
}
