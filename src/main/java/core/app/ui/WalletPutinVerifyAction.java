/*
 * Rx action that takes the code string the user entered and passes it to
 * WalletPutinController.confirmPutin; a non-String item fails the cast.
 */
package core.app.ui;

import core.app.account.WalletPutinController;

import rx.functions.Action1;

class WalletPutinVerifyAction implements Action1 {

    final WalletPutinActivity activity;

    WalletPutinVerifyAction(WalletPutinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        verifyCode((String) o);
    }


    public void verifyCode(String code) {
        WalletPutinController.confirmPutin(code);
    }

}
