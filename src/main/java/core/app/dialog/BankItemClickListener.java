/*
 * Handles a tap in the bank list: marks the tapped item as chosen, stores it in
 * WalletPutinController.selectedBank, then closes the dialog.
 */
package core.app.dialog;

import android.view.View;
import android.widget.AdapterView;

import core.app.account.WalletPutinController;
import core.app.bean.BankListItem;

class BankItemClickListener implements AdapterView.OnItemClickListener {


    final BankSelectDialog2 dialog;

    BankItemClickListener(BankSelectDialog2 dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every item is rewritten, so exactly one has IsTrue 1 afterwards; with three cards and
        // position 1, items 0 and 2 get 0 and item 1 gets 1.
        for (int i = 0; i < dialog.bankList.size(); i++) {
            BankListItem item = dialog.bankList.get(i);
            if (i == position) {
                item.IsTrue = 1;
                WalletPutinController.selectedBank = item;
            } else {
                item.IsTrue = 0;
            }
        }
        dialog.dismissBankSelect();
    }
}
