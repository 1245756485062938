package core.app.dialog;

import android.graphics.Paint;

import core.android.log.KLog;

import rx.functions.Action0;

class OnSubscribeAction implements Action0 {
    final CodeInputDialog countdown;

    OnSubscribeAction(CodeInputDialog countdown) {
        this.countdown = countdown;
    }

    /**
     * Runs on subscribe. It disables the label and drops the underline so the label can't be
     * clicked mid-countdown. The other paint flags stay.
     */
    @Override
    public void call() {
        KLog.d("doOnSubscribe");
        if (countdown.codeText != null) {
            countdown.codeText.setEnabled(false);
            countdown.codeText.getPaint().setFlags(countdown.codeText.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
        }
    }
}
