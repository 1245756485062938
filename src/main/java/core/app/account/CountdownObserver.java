/*
 * Drives the verification-code button's countdown from a stream of Long ticks, writing into the
 * shared LoginManager.countdownView and restoring the button when the count runs out.
 */
package core.app.account;

import core.android.log.KLog;

import rx.Observer;

final class CountdownObserver implements Observer {
    @Override
    public void onCompleted() {
        KLog.d("onCompleted");
        // 停止重复
        LoginManager.cancelCountdown();
        if (LoginManager.countdownView != null) {
            LoginManager.countdownView.setEnabled(true);
            LoginManager.countdownView.setText("获取验证码");
        }
    }

    @Override
    public void onError(Throwable e) {
        KLog.d(e);
    }

    @Override
    public void onNext(Object object) {
        Long time = (Long) object;
        updateCountdown(time);
    }

    public void updateCountdown(Long time) {
        // Tick 0 shows 60 and tick 61 gives -1; the -1 text is written first, then onCompleted at
        // once replaces it with the original label and re-enables the view.
        time = 60L - time;
        KLog.d(time);
        if (LoginManager.countdownView != null) {
            LoginManager.countdownView.setText(String.format("重新获取(%s)", time));
        }
        if (time < 0) {
            onCompleted();
        }
    }
}
