/*
 * Close button listener for BankSelectDialog; a click goes through the static dismissDialog, which
 * acts on the tracked instance and not on the stored dialog.
 */
package core.app.dialog;

import android.view.View;

class BankSelectCloseListener implements View.OnClickListener {
    final BankSelectDialog dialog;

    BankSelectCloseListener(BankSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BankSelectDialog.dismissDialog();
    }
}
