/*
 * Asks for confirmation before deleting a bank card by showing a dialog. Its confirm button
 * dismisses the dialog and calls the detail activity's deleteCard, and its cancel button only
 * dismisses it.
 */
package core.app.ui;

import android.app.AlertDialog;
import android.view.View;

import core.android.manager.YActivityM;

class BankDetailDeleteListener implements View.OnClickListener {
  final BankDetailActivity activity;

  BankDetailDeleteListener(BankDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The dialog is built on the context from YActivityM.getMainActivity(), not on the detail
    // activity itself.
    new AlertDialog.Builder(YActivityM.getMainActivity())
            .setTitle("提示").setMessage("确认删除银行卡").setPositiveButton("确定", new DeleteDialogConfirmListener(this)).setNegativeButton("取消", new DeleteDialogCancelListener(this)).create().show();

  }
}
