/*
 * Handles the pre-capture dialog's cancel button by dismissing the dialog and then finishing the
 * capture activity that owns it.
 */
package core.app.video;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final VideoCaptureActivity activity;

    CancelDialogListener(VideoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
