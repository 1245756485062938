/*
 * Close button listener for PayPassSelectDialog; a click runs the static dismissDialog, which also
 * refreshes the wallet's selected bank.
 */
package core.app.dialog;

import android.view.View;

class PayPassCloseListener implements View.OnClickListener {
    final PayPassSelectDialog dialog;

    PayPassCloseListener(PayPassSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PayPassSelectDialog.dismissDialog();
    }
}
