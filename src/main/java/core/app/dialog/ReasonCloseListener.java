/*
 * Close button listener for ReasonSelectDialog; a click runs the static dismissDialog on the
 * tracked instance.
 */
package core.app.dialog;

import android.view.View;

class ReasonCloseListener implements View.OnClickListener {
    final ReasonSelectDialog dialog;

    ReasonCloseListener(ReasonSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReasonSelectDialog.dismissDialog();
    }
}
