/*
 * Shows a live camera preview on a SurfaceView with android.hardware.Camera, and adds flash,
 * tap-to-focus, zoom, still capture and video recording on top of it. The surface callbacks drive
 * the lifecycle: surfaceCreated opens the camera facing the chosen way, surfaceChanged stores the
 * size and restarts the preview, and surfaceDestroyed releases the recorder and the camera. The
 * flash mode and frame callback are kept in fields and applied again whenever a preview starts,
 * including after switchCamera reopens the other camera. The public camera methods return quietly
 * or give a fallback value while camera is null; startRecord throws instead.
 */
package core.android.views.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import core.android.log.KLog;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Camera preview on a SurfaceView with the legacy android.hardware.Camera: the camera opens when
 * the surface is created and is released when it is destroyed. Without a camera (none present,
 * or in use elsewhere) the view stays blank and the camera calls do nothing.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    public enum FlashMode {
        ON, OFF, AUTO, TORCH
    }

    /**
     * Null until the surface exists and a matching camera opened, and again after release; the
     * public methods check it before touching the camera.
     */
    private Camera camera;
    /**
     * -1 until openCamera finds a camera facing the wanted way; orientation() and the recording
     * profile read it once a camera is open.
     */
    private int cameraId = -1;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Set by each startPreview; bestPreviewSize and focusRect use it to map between screen axes
     * and camera axes.
     */
    private int displayOrientation;
    private FlashMode flashMode = FlashMode.OFF;
    private Camera.PreviewCallback previewCallback;
    private Camera.AutoFocusCallback focusCallback;
    private MediaRecorder recorder;
    /**
     * True between surfaceCreated and surfaceDestroyed; switchCamera opens the new camera only
     * while it holds.
     */
    private boolean surfaceReady;
    /**
     * Size from the last surfaceChanged; 0 before the first one, which keeps startPreview from
     * running on an unsized surface.
     */
    private int surfaceWidth;
    private int surfaceHeight;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view for its own surface events, which open and release the camera.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera is released with the surface; a later surfaceCreated opens it again.
        release();
    }

    /**
     * Opens the camera facing the current way; camera stays null when it cannot be opened.
     */
    private void openCamera() {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first camera whose facing matches; when none matches, camera stays null and
        // cameraId keeps its old value.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                try {
                    // Camera.open throws a RuntimeException when the camera is in use elsewhere or
                    // cannot be reached; the view then stays blank.
                    camera = Camera.open(i);
                } catch (RuntimeException e) {
                    KLog.e("打开摄像头失败:" + e);
                    camera = null;
                }
                return;
            }
        }
        KLog.e("没有找到摄像头");
    }

    private void startPreview() {
        if (camera == null || !surfaceReady || surfaceWidth == 0 || surfaceHeight == 0) {
            return;
        }
        // The preview size cannot change while a preview runs, so it is stopped before the
        // parameters are set again on every surface change.
        camera.stopPreview();
        // Must come before bestPreviewSize, which reads displayOrientation to decide whether the
        // surface's width and height are swapped.
        displayOrientation = orientation(false);
        camera.setDisplayOrientation(displayOrientation);
        Camera.Parameters params = camera.getParameters();
        Camera.Size size = bestPreviewSize(params.getSupportedPreviewSizes());
        if (size != null) {
            params.setPreviewSize(size.width, size.height);
        }
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        applyFlashMode(params);
        camera.setParameters(params);
        try {
            camera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            KLog.e("预览失败:" + e);
            return;
        }
        // Attaches the stored frame callback again, because release() cleared it and a newly
        // opened camera has none.
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
    }

    /**
     * The preview size closest to the surface's shape, then closest to its size.
     */
    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Camera sizes are in sensor axes, so at a display orientation of 90 or 270 the surface's
        // sides are swapped before comparing. Example: a 1080 x 1920 surface at 90 degrees gives a
        // target of 1920 x 1080, ratio about 1.78.
        boolean turned = displayOrientation % 180 != 0;
        int targetWidth = turned ? surfaceHeight : surfaceWidth;
        int targetHeight = turned ? surfaceWidth : surfaceHeight;
        double targetRatio = (double) targetWidth / targetHeight;
        Camera.Size best = null;
        double bestRatioDiff = Double.MAX_VALUE;
        int bestHeightDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratioDiff = Math.abs((double) size.width / size.height - targetRatio);
            int heightDiff = Math.abs(size.height - targetHeight);
            // Ratios within 0.01 of the best count as equal, and then the height nearest the
            // target wins. Example: target 1920 x 1080; 1280 x 720 (ratio diff 0, height diff 360)
            // is replaced by 1920 x 1080 (0 and 0), while 1440 x 1080 (ratio 1.33) loses on ratio.
            if (ratioDiff < bestRatioDiff - 0.01
                    || (Math.abs(ratioDiff - bestRatioDiff) <= 0.01 && heightDiff < bestHeightDiff)) {
                best = size;
                bestRatioDiff = ratioDiff;
                bestHeightDiff = heightDiff;
            }
        }
        return best;
    }

    /**
     * Rotation of the camera image against the screen: for the preview (front camera mirrored)
     * or for a recording.
     */
    private int orientation(boolean forRecording) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        // Converts the screen's rotation constant to degrees; ROTATION_0 leaves 0.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // The front camera is mirrored, so sensor angle and screen rotation add up, and the
        // preview turns the other way. Example: sensor 270 with screen 0 gives 270 for recording
        // and (360 - 270) % 360 = 90 for the preview; with screen 90 both give 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (info.orientation + degrees) % 360;
            return forRecording ? result : (360 - result) % 360;
        }
        // Back camera: the screen rotation is subtracted from the sensor angle, with +360 keeping
        // the result non-negative. Example: sensor 90 with screen 0 gives 90; with screen 270 it
        // gives (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    private void applyFlashMode(Camera.Parameters params) {
        String mode;
        switch (flashMode) {
            case ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case AUTO:
                mode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            case TORCH:
                mode = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            default:
                mode = Camera.Parameters.FLASH_MODE_OFF;
        }
        // getSupportedFlashModes returns null on a camera without flash; then, as with an
        // unsupported mode, the parameters keep their current flash mode.
        List<String> supported = params.getSupportedFlashModes();
        if (supported != null && supported.contains(mode)) {
            params.setFlashMode(mode);
        }
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    /**
     * Kept for the next preview too; a camera without that mode keeps its own.
     */
    public void setFlashMode(FlashMode mode) {
        flashMode = mode;
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            applyFlashMode(params);
            camera.setParameters(params);
        }
    }

    /**
     * Focuses on the tapped point of this view; the result goes to the callback set with
     * setFocusCallbackCustom.
     */
    public void onFocus(Point point) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        // Focus areas are set only where the camera accepts at least one; otherwise the focus
        // point is left to the camera.
        if (params.getMaxNumFocusAreas() > 0) {
            params.setFocusAreas(Collections.singletonList(new Camera.Area(focusRect(point), 1000)));
        }
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // Stops any focus still running, for example continuous focus set by startPreview, before
        // the switch to single auto focus.
        camera.cancelAutoFocus();
        camera.setParameters(params);
        autoFocus();
    }

    /**
     * A 200 x 200 area round the point, in the camera's -1000..1000 coordinates.
     */
    private Rect focusRect(Point point) {
        // The matrix maps camera coordinates (-1000..1000 on both axes) to view pixels: mirror for
        // the front camera, rotate by the display orientation, scale 2000 units to the view's
        // size, then move the origin to the view's centre. Its inverse maps the tapped point back.
        Matrix matrix = new Matrix();
        matrix.setScale(facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        Matrix toCamera = new Matrix();
        matrix.invert(toCamera);
        // A 2 x 2 pixel rect is mapped rather than a point, and its centre gives the tap in camera
        // coordinates under any rotation.
        RectF rect = new RectF(point.x - 1, point.y - 1, point.x + 1, point.y + 1);
        toCamera.mapRect(rect);
        // Clamping the centre to ±900 keeps the whole ±100 area inside -1000..1000. Example: a tap
        // at the top-left corner of an unrotated back camera's view maps to (-1000, -1000), is
        // clamped to (-900, -900), and gives the rect -1000..-800.
        int x = clamp((int) rect.centerX(), -900, 900);
        int y = clamp((int) rect.centerY(), -900, 900);
        return new Rect(x - 100, y - 100, x + 100, y + 100);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Focuses continuously where the camera can, otherwise once now.
     */
    public void startCameraFocus() {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            camera.cancelAutoFocus();
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(params);
        } else {
            autoFocus();
        }
    }

    /**
     * A camera that cannot focus now (e.g. no preview yet) reports a failed focus.
     */
    private void autoFocus() {
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera c) {
                    if (focusCallback != null) {
                        focusCallback.onAutoFocus(success, c);
                    }
                }
            });
        } catch (RuntimeException e) {
            KLog.e("聚焦失败:" + e);
            if (focusCallback != null) {
                focusCallback.onAutoFocus(false, camera);
            }
        }
    }

    public void setFocusCallbackCustom(Camera.AutoFocusCallback callback) {
        focusCallback = callback;
    }

    /**
     * Null stops the frames.
     */
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        if (camera != null) {
            // Takes effect at once on an open camera; the field keeps the callback for the next
            // startPreview.
            camera.setPreviewCallback(callback);
        }
    }

    /**
     * -1 when there is no camera or it cannot zoom.
     */
    public int getMaxZoom() {
        if (camera == null) {
            return -1;
        }
        Camera.Parameters params = camera.getParameters();
        // Zoom steps run from 0 up to this maximum; setZoom passes its value on without a range
        // check.
        return params.isZoomSupported() ? params.getMaxZoom() : -1;
    }

    public int getZoom() {
        // With no camera this gives 0, the unzoomed step.
        return camera == null ? 0 : camera.getParameters().getZoom();
    }

    public void setZoom(int zoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        if (params.isZoomSupported()) {
            params.setZoom(zoom);
            camera.setParameters(params);
        }
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            // The shutter and raw callbacks are null, so only the JPEG data reaches the given
            // callback.
            camera.takePicture(null, null, callback);
        }
    }

    /**
     * Records video and sound from the previewed camera into file, for at most maxDurationMillis
     * (0 = no limit).
     */
    public void startRecord(File file, int maxDurationMillis) throws Exception {
        if (camera == null) {
            throw new IllegalStateException("没有可用的摄像头");
        }
        // MediaRecorder can use the camera only once it is unlocked; releaseRecorder locks it
        // again.
        camera.unlock();
        recorder = new MediaRecorder();
        try {
            recorder.setCamera(camera);
            // The sources are set before setProfile, which then sets the output format, encoders
            // and frame size from the chosen quality.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Uses the 480p profile when this camera has one, otherwise the lowest quality
            // profile.
            recorder.setProfile(CamcorderProfile.get(cameraId,
                    CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)
                            ? CamcorderProfile.QUALITY_480P : CamcorderProfile.QUALITY_LOW));
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setMaxDuration(maxDurationMillis);
            // The recording angle leaves out the preview's mirroring, so the hint stored in the
            // file turns the video upright on playback.
            recorder.setOrientationHint(orientation(true));
            recorder.setPreviewDisplay(getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Any failure during setup frees the recorder and locks the camera back before the
            // exception is rethrown, leaving the camera usable for the preview.
            releaseRecorder();
            throw e;
        }
    }

    /**
     * MediaRecorder throws a RuntimeException here when nothing was recorded yet.
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } finally {
            // Runs even when stop throws, so the recorder is freed and the camera locked again
            // either way.
            releaseRecorder();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
            if (camera != null) {
                // Gives control of the camera back to this view after MediaRecorder had it
                // unlocked.
                camera.lock();
            }
        }
    }

    /**
     * Between the back and the front camera, when the device has both.
     */
    public void switchCamera() {
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        // The open camera is released before the facing changes, so openCamera can then open the
        // other one.
        release();
        facing = facing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Without a surface, the new facing simply waits: surfaceCreated opens that camera and
        // surfaceChanged starts its preview.
        if (surfaceReady) {
            openCamera();
            // Called directly because no surfaceChanged follows when only the camera changes; it
            // reuses the stored surface size.
            startPreview();
        }
    }

    /**
     * Stops any recording and frees the camera; safe to call more than once.
     */
    public void release() {
        releaseRecorder();
        if (camera != null) {
            // The frame callback is cleared before the preview stops and the camera is freed, so
            // no frame reaches it after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
