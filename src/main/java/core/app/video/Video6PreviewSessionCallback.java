/*
 * Session callback used for recording. When configuration succeeds, it stores the session,
 * refreshes the preview request, and then starts recording on the UI thread. A failure only shows
 * a toast.
 */
package core.app.video;

import android.hardware.camera2.CameraCaptureSession;
import android.support.annotation.NonNull;

import core.android.log.T;

class Video6PreviewSessionCallback extends CameraCaptureSession.StateCallback {

    final Video6Activity activity;

    Video6PreviewSessionCallback(Video6Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session) {
        activity.captureSession = session;
        activity.updatePreview();
        // runOnUiThread moves the button changes and the recorder start onto the main thread,
        // which view updates require.
        activity.runOnUiThread(new Video6StartRecordingRunnable(this));
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
        T.s("Failed");
    }
}
