/*
 * Handles a tap on a reason row: the row's string comes from the list's adapter and goes to the
 * dialog's callback when one is set, and then the tracked dialog is dismissed.
 */
package core.app.dialog;

import android.view.View;
import android.widget.AdapterView;

class ReasonItemListener implements AdapterView.OnItemClickListener {
    final ReasonSelectDialog dialog;

    ReasonItemListener(ReasonSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
        if (dialog.callback != null) {
            dialog.callback.call((String) parent.getItemAtPosition(i));
        }
        ReasonSelectDialog.dismissDialog();
    }
}
