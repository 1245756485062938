/*
 * Cancel button handler for the delete-card confirmation. It only dismisses the dialog, so
 * deleteCard is not called.
 */
package core.app.ui;

import android.content.DialogInterface;

class DeleteDialogCancelListener implements DialogInterface.OnClickListener {
  final BankDetailDeleteListener owner;

  DeleteDialogCancelListener(BankDetailDeleteListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
