/*
 * Session callback for preview only. It stores the configured session and refreshes the repeating
 * preview but, unlike the recording variant, does not start the recorder. A failure just shows a
 * toast.
 */
package core.app.video;

import android.hardware.camera2.CameraCaptureSession;

import core.android.log.T;

class Video6SessionStateCallback extends CameraCaptureSession.StateCallback {
    final Video6Activity activity;

    Video6SessionStateCallback(Video6Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        activity.captureSession = session;
        activity.updatePreview();
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        T.s("Failed");
    }
}
