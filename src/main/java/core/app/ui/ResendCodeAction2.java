/*
 * Called with any value, it only logs a resend debug message. It neither reads nor changes the
 * activity.
 */
package core.app.ui;

import core.android.log.KLog;

import rx.functions.Action1;

class ResendCodeAction2 implements Action1<Object> {

    final QrcodePayDetailActivity activity;

    ResendCodeAction2(QrcodePayDetailActivity activity){

        this.activity=activity;
    }

    @Override
    public void call(Object o) {

        KLog.d("重新发送");
    }
}
