/*
 * Tracks the camera device's lifecycle for the recording activity. Opening stores the device and
 * starts the preview; disconnect or error closes the device and clears the field. All three
 * callbacks release the activity's cameraLock.
 */
package core.app.video;

import android.hardware.camera2.CameraDevice;

import core.android.log.KLog;

class Video6CameraStateCallback extends CameraDevice.StateCallback {
    final Video6Activity activity;

    Video6CameraStateCallback(Video6Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpened(CameraDevice cameraDevice) {
        // The device is stored before startPreview runs, because startPreview reads it from the
        // activity.
        activity.cameraDevice = cameraDevice;
        activity.startPreview();
        activity.cameraLock.release();
        // The preview is re-fitted only when the texture view exists, using its current width and
        // height.
        if (activity.textureView != null) {
            activity.adjustPreview(activity.textureView.getWidth(), activity.textureView.getHeight());
        }
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        activity.cameraLock.release();
        cameraDevice.close();
        activity.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice cameraDevice, int i) {
        activity.cameraLock.release();
        cameraDevice.close();
        activity.cameraDevice = null;
        KLog.d("发生异常 error=" + i);
    }
}
