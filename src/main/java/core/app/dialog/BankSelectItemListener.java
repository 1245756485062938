/*
 * Handles a tap on a bank row in BankSelectDialog: it flags that bank as selected, passes it to
 * the dialog's callback, and then dismisses the tracked dialog.
 */
package core.app.dialog;

import android.view.View;
import android.widget.AdapterView;

import core.app.bean.BankListItem;

class BankSelectItemListener implements AdapterView.OnItemClickListener {
    final BankSelectDialog dialog;

    BankSelectItemListener(BankSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
        // For example, tapping index 1 of three banks leaves IsTrue as 0, 1, 0.
        for (int j = 0; j < dialog.banks.size(); j++) {
            BankListItem item = dialog.banks.get(j);
            if (j == i) {
                item.IsTrue = 1;
                dialog.callback.call(item);
            } else {
                item.IsTrue = 0;
            }
        }
        BankSelectDialog.dismissDialog();
    }
}
