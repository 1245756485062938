/*
 * Drives the resend-code label of CodeInputDialog from a Long tick stream: each tick shows the
 * seconds left out of 60, and completion stops the timer, re-enables the label, and restores its
 * underline and text.
 */
package core.app.dialog;

import android.graphics.Paint;

import core.android.log.KLog;

import rx.Observer;

class CountdownObserver implements Observer<Long> {
    final CodeInputDialog countdown;

    CountdownObserver(CodeInputDialog countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onNext(Long aLong) {
        onTick(aLong);
    }

    @Override
    public void onCompleted() {
        KLog.d("onCompleted");
        CodeInputDialog.stopTimer();
        if (countdown.codeText != null) {
            countdown.codeText.setEnabled(true);
            countdown.codeText.getPaint().setFlags(countdown.codeText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            countdown.codeText.setText("获取验证码");
        }
    }

    @Override
    public void onError(Throwable e) {
        KLog.d(e);
    }

    public void onTick(Long tick) {
        // Tick 0 shows 60, and tick 61 gives -1, which ends the countdown through onCompleted.
        Long value = 60L - tick;
        KLog.d(value);
        if (countdown.codeText != null) {
            countdown.codeText.setText(String.format("重新获取(%s)", value));
        }
        if (value < 0) {
            onCompleted();
        }
    }
}
