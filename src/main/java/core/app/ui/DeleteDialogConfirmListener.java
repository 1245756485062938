package core.app.ui;

import android.content.DialogInterface;

/**
 * Confirm dismisses the dialog, then calls deleteCard on the detail activity.
 */
class DeleteDialogConfirmListener implements DialogInterface.OnClickListener{
  final BankDetailDeleteListener owner;

  DeleteDialogConfirmListener(BankDetailDeleteListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    owner.activity.deleteCard();
  }
}
