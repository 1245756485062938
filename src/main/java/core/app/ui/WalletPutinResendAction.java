/*
 * Rx action for the putin screen that ignores its item, logs a resend and asks
 * WalletPutinController to send the verification code again.
 */
package core.app.ui;

import core.android.log.KLog;
import core.app.account.WalletPutinController;

import rx.functions.Action1;

class WalletPutinResendAction implements Action1 {

    final WalletPutinActivity activity;

    WalletPutinResendAction(WalletPutinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object bean) {
        KLog.d("重新发送");
        WalletPutinController.sendVerifyCode();
    }

}
