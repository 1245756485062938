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
     * Re-runs resendAction, then restarts the timer. With no resendAction, nothing happens, not
     * even the timer.
     */
    public void onResend(Void aVoid) {
        if (countdown.resendAction != null) {
            KLog.d("重新发送");
            countdown.resendAction.call(aVoid);
            countdown.startTimer();
        }
    }
}
