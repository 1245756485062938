/*
 * Handles the dialog's confirm button: it launches the external capture, shows the start hint,
 * then dismisses the dialog, in that order.
 */
package core.app.video;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final VideoCaptureActivity activity;

    ConfirmDialogListener(VideoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startCapture();
        activity.showCaptureStartHint();
        dialog.dismiss();
    }
}
