/*
 * Rx zero-argument action whose only effect is closing the shared loading dialog.
 */
package core.app.ui;

import core.app.dialog.LoadingDialog;

import rx.functions.Action0;

class VouchersSendLoadingAction
        implements
        Action0 {
    final VouchersSendActivity activity;

    VouchersSendLoadingAction(VouchersSendActivity vouchersSendActivity) {
        activity = vouchersSendActivity;
    }

    @Override
    public void call() {
        LoadingDialog.close();
    }
}
