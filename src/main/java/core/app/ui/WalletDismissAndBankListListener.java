/*
 * Dialog button listener that closes the dialog it belongs to and then opens the bank list screen
 * through BankListActivity.start.
 */
package core.app.ui;

import android.content.DialogInterface;

class WalletDismissAndBankListListener implements DialogInterface.OnClickListener {

    final WalletActivity activity;

    WalletDismissAndBankListListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BankListActivity.start();
    }

}
