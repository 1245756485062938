/*
 * Only logs a resend message when called; the emitted value is ignored and no request is made.
 */
package core.app.ui;

import core.android.log.KLog;

import rx.functions.Action1;

class QrcodeOrderPayResendAction implements Action1 {
    final QrcodeOrderPayActivity activity;

    QrcodeOrderPayResendAction(QrcodeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        KLog.d("重新发送");
    }
}
