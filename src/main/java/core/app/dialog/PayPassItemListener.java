/*
 * Handles a tap on a pay-pass row: the row's item is taken from the list's adapter and passed to
 * the dialog's callback when one is set, and then the tracked dialog is dismissed.
 */
package core.app.dialog;

import android.view.View;
import android.widget.AdapterView;

import core.app.bean.PayPassListItem;

class PayPassItemListener implements AdapterView.OnItemClickListener {
    final PayPassSelectDialog dialog;

    PayPassItemListener(PayPassSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
        if (dialog.callback != null) {
            dialog.callback.call((PayPassListItem) parent.getItemAtPosition(i));
        }
        PayPassSelectDialog.dismissDialog();
    }
}
