/*
 * Dismisses the alert first, then opens the bank list screen through BankListActivity.start.
 */
package core.app.dialog;

import android.content.DialogInterface;

import core.app.ui.BankListActivity;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BankListActivity.start();
    }
}
