/*
 * Dialog button listener whose only effect is dismissing the dialog; which button was pressed
 * makes no difference.
 */
package core.app.ui;

import android.content.DialogInterface;

class WalletDismissDialogListener implements DialogInterface.OnClickListener {

    final WalletActivity activity;

    WalletDismissDialogListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
