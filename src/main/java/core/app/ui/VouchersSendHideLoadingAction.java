/*
 * No-argument Rx action for the voucher send screen whose only effect is closing the loading
 * dialog through its static close call.
 */
package core.app.ui;

import core.app.dialog.LoadingDialog;

import rx.functions.Action0;

class VouchersSendHideLoadingAction implements Action0 {

    final VouchersSendActivity activity;

    VouchersSendHideLoadingAction(VouchersSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        LoadingDialog.close();
    }

}
