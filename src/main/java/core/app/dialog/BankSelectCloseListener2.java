/*
 * Closes the bank selection dialog through the static dismissBankSelect, which also runs
 * WalletPutinController.fillSelectedBank.
 */
package core.app.dialog;

import android.view.View;

class BankSelectCloseListener2 implements View.OnClickListener {

    final BankSelectDialog2 dialog;

    BankSelectCloseListener2(BankSelectDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissBankSelect();
    }
}
