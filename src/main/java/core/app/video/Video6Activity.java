/*
 * Records a short front-camera clip with camera2 and MediaRecorder. onResume opens the camera
 * directly, or leaves it to Video6SurfaceListener until the TextureView's surface exists.
 * openCamera checks permissions, picks the camera and sizes, and opens the camera through
 * Video6CameraStateCallback. The callback classes share this activity's package-visible state:
 * cameraDevice, captureSession, mediaRecorder, isRecording, the preview size fields and
 * cameraLock. startPreview and startRecording each replace the capture session, and onPause tears
 * everything down through closeCamera, so the camera is opened again on each resume.
 */
package core.app.video;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.vsf.weishoufu.R;

import core.android.application.BaseAppCompatActivity;
import core.android.log.KLog;
import core.android.log.T;
import core.android.system.nammu.Nammu;
import core.android.utils.ABAppUtil;
import core.android.utils.PathUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 录制拍摄的Activity-6 (camera2, Android 5.0 and up)
 * Previews the front camera in a TextureView. The button starts recording, which ends when the
 * progress reaches maxDurationMillis. The file path then goes to VideoRecordHelper.resultCallback
 * and the screen closes. Camera callbacks run on the main thread.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Video6Activity extends BaseAppCompatActivity {

    TextureView textureView;
    Button recordButton;
    ProgressBar progressBar;

    /**
     * Nothing in this class assigns it except closeCamera clearing it; startPreview,
     * startRecording and updatePreview skip their work while it is null.
     */
    CameraDevice cameraDevice;
    /**
     * closeSession closes and clears it before startPreview or startRecording builds a new
     * session.
     */
    CameraCaptureSession captureSession;
    /**
     * Held from openCamera until Video6CameraStateCallback reports, so the camera is not closed
     * while it opens.
     */
    Semaphore cameraLock = new Semaphore(1);
    /**
     * Created in openCamera before the camera opens, configured for each take by
     * setupMediaRecorder, and reset after a take or a failure so it can be configured again.
     * closeCamera releases it.
     */
    MediaRecorder mediaRecorder;
    /**
     * Cleared by stopRecording, onRecordingFailed and onPause; onPause uses it to tell a take in
     * progress from plain preview.
     */
    boolean isRecording;

    /**
     * 最长拍摄时长
     */
    int maxDurationMillis = 3000;

    /**
     * Size of the TextureView, set by Video6SurfaceListener.
     */
    int previewWidth;
    int previewHeight;

    /**
     * Chosen in openCamera; while it is null, startPreview, startRecording and adjustPreview treat
     * the camera as not ready.
     */
    private Size previewSize;
    /**
     * Recorder output size, and also the aspect ratio the preview size must match.
     */
    private Size videoSize;
    /**
     * Degrees the sensor image is rotated; 0 when the camera does not report it.
     */
    private int sensorOrientation;
    /**
     * Rebuilt by startPreview (preview template, one target) and by startRecording (record
     * template, preview and recorder targets); updatePreview repeats whichever was built last.
     */
    private CaptureRequest.Builder previewBuilder;
    private File videoFile;
    private Subscription timerSubscription;
    /**
     * Both flags stay true until the activity is recreated.
     */
    private boolean cameraPermissionAsked;
    private boolean audioPermissionAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video6);
        textureView = (TextureView) findViewById(R.id.texture_view);
        recordButton = (Button) findViewById(R.id.btn_record);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Progress is counted in milliseconds, on the same scale as maxDurationMillis.
        progressBar.setMax(maxDurationMillis);
        recordButton.setOnClickListener(new Video6RecordClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reached after a permission dialog closes, so a fresh grant opens the camera here.
        if (textureView.isAvailable()) {
            // The view is already laid out, so its size is read here instead of from the surface
            // listener.
            previewWidth = textureView.getWidth();
            previewHeight = textureView.getHeight();
            openCamera();
        } else {
            // Until the surface exists, the listener is left to act once it is ready.
            textureView.setSurfaceTextureListener(new Video6SurfaceListener(this));
        }
    }

    /**
     * Leaving the screen releases the camera and the recorder, so a recording cut off here is
     * dropped and the screen closes.
     */
    @Override
    protected void onPause() {
        // Stopping the timer first keeps a late progress tick from reaching a recorder that
        // closeCamera is about to release.
        cancelTimer();
        closeCamera();
        if (isRecording) {
            isRecording = false;
            finish();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nammu matches the answer to the callback passed in openCamera.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the front camera (the first camera when there is no front one) once both the camera
     * and the microphone may be used.
     */
    void openCamera() {
        // Each permission is asked once per screen: the permission dialog pauses and resumes the
        // screen, which calls this again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!cameraPermissionAsked) {
                cameraPermissionAsked = true;
                Nammu.askForPermission(this, Manifest.permission.CAMERA, new Video6CameraPermissionCallback(this));
            }
            return;
        }
        // The camera permission is checked first, so the microphone is asked only after a camera
        // grant; setupMediaRecorder sets a microphone source, so both are needed before opening.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (!audioPermissionAsked) {
                audioPermissionAsked = true;
                Nammu.askForPermission(this, Manifest.permission.RECORD_AUDIO, new Video6AudioPermissionCallback(this));
            }
            return;
        }
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // If an earlier open has not reported after 2.5 s, this throws instead of opening a
            // second camera.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            String cameraId = null;
            // With a back camera "0" listed before a front camera "1", the first pass keeps "0" as
            // a fallback and the second pass picks "1" and breaks. With no front camera, the first
            // id listed stays.
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                    break;
                }
                if (cameraId == null) {
                    cameraId = id;
                }
            }
            // Only an empty id list leaves cameraId null; the permit is returned here because no
            // state callback will come.
            if (cameraId == null) {
                cameraLock.release();
                T.s("没有找到摄像头");
                finish();
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation == null ? 0 : orientation;
            // The recorder size is picked first because the preview size must share its aspect
            // ratio.
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            previewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class), videoSize);
            // A new recorder is made on each open because closeCamera releases the previous one.
            mediaRecorder = new MediaRecorder();
            // A null handler makes the state callback run on the calling thread's looper, which is
            // the main thread here.
            manager.openCamera(cameraId, new Video6CameraStateCallback(this), null);
        } catch (CameraAccessException e) {
            // The open failed before any callback was registered, so the permit is released here.
            cameraLock.release();
            KLog.e(e);
            T.s("无法打开摄像头");
            finish();
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
        }
    }

    /**
     * Tears down in order: session, then device, then recorder.
     */
    private void closeCamera() {
        boolean locked = false;
        try {
            // A zero wait takes the permit only if no open is in flight. The teardown runs either
            // way, and the permit is returned only if it was taken here.
            locked = cameraLock.tryAcquire(0, TimeUnit.MILLISECONDS);
            closeSession();
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (mediaRecorder != null) {
                // Released, not reset, so openCamera must create a new recorder before the next
                // take.
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            if (locked) {
                cameraLock.release();
            }
        }
    }

    private void closeSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    /**
     * Shows the camera in the TextureView; Video6SessionStateCallback repeats the request.
     */
    void startPreview() {
        // Returns quietly when the camera, the surface or the chosen size is not ready yet.
        if (cameraDevice == null || !textureView.isAvailable() || previewSize == null) {
            return;
        }
        try {
            closeSession();
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // The buffer takes the chosen preview size rather than the view's size; adjustPreview
            // maps it onto the view.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Surface previewSurface = new Surface(texture);
            previewBuilder.addTarget(previewSurface);
            // The session is created asynchronously; until its callback runs, captureSession stays
            // null after the closeSession above.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new Video6SessionStateCallback(this), null);
        } catch (CameraAccessException e) {
            KLog.e(e);
        }
    }

    /**
     * Repeats the current request (preview, or preview plus recorder) on the session.
     */
    void updatePreview() {
        // Only the device is checked; the call relies on previewBuilder and captureSession already
        // being set.
        if (cameraDevice == null) {
            return;
        }
        try {
            // Auto mode lets the camera run its own exposure, focus and white balance.
            previewBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            // With no capture listener or handler, the frames are not observed here.
            captureSession.setRepeatingRequest(previewBuilder.build(), null, null);
        } catch (CameraAccessException e) {
            KLog.e(e);
        }
    }

    /**
     * Rotates and scales the preview to the view when the screen is in landscape.
     */
    void adjustPreview(int viewWidth, int viewHeight) {
        if (textureView == null || previewSize == null) {
            return;
        }
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // Width and height are swapped because the sensor buffer is landscape.
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // In portrait (rotation 0 or 180) the matrix stays the identity, and the texture keeps its
        // default stretch to the view.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // Scales to cover the view: a 1280x960 buffer in a 1920x1080 view gives max(1080/960,
            // 1920/1280) = max(1.125, 1.5) = 1.5.
            float scale = Math.max((float) viewHeight / previewSize.getHeight(),
                    (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 is 1 and ROTATION_270 is 3, so this turns the image by -90 or +90
            // degrees.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        }
        textureView.setTransform(matrix);
    }

    /**
     * Prepares the recorder and opens a session for preview plus recorder;
     * Video6PreviewSessionCallback then starts the recorder.
     */
    void startRecording() {
        if (cameraDevice == null || !textureView.isAvailable() || previewSize == null) {
            return;
        }
        if (!ABAppUtil.hasSDCard()) {
            runOnUiThread(new Video6NoStorageRunnable(this));
            return;
        }
        try {
            // The preview session is closed first, and the new session then takes over the preview
            // surface.
            closeSession();
            // The recorder must be prepared before getSurface, which is read below.
            setupMediaRecorder();
            SurfaceTexture texture = textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            // The record template sets the camera up for video output.
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            List<Surface> surfaces = new ArrayList<Surface>();
            Surface previewSurface = new Surface(texture);
            surfaces.add(previewSurface);
            previewBuilder.addTarget(previewSurface);
            Surface recorderSurface = mediaRecorder.getSurface();
            surfaces.add(recorderSurface);
            previewBuilder.addTarget(recorderSurface);
            // Both surfaces are listed for the session and added as targets, so each frame feeds
            // both the preview and the file.
            cameraDevice.createCaptureSession(surfaces, new Video6PreviewSessionCallback(this), null);
        } catch (CameraAccessException e) {
            KLog.e(e);
            // Either failure falls back to plain preview with a reset recorder.
            onRecordingFailed();
        } catch (IOException e) {
            KLog.e(e);
            onRecordingFailed();
        }
    }

    /**
     * Resets the recorder so setupMediaRecorder can configure it again and restores plain preview;
     * the screen stays open for another try.
     */
    private void onRecordingFailed() {
        mediaRecorder.reset();
        isRecording = false;
        T.s("无法录制视频");
        startPreview();
    }

    /**
     * MediaRecorder needs this order: sources, then output format, then file, encoding settings
     * and encoders, then prepare.
     */
    private void setupMediaRecorder() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        videoFile = new File(PathUtil.getInstance().getVideoDir(), "RRWD_" + timeStamp + ".mp4");
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(videoFile.getPath());
        // About 2 Mbit/s, so a 3-second take holds roughly 750 KB of video.
        mediaRecorder.setVideoEncodingBitRate(2000000);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The sensor orientation is the right hint for a portrait screen.
        mediaRecorder.setOrientationHint(sensorOrientation);
        // Throws IOException, for example when the output file cannot be opened; startRecording
        // turns that into onRecordingFailed.
        mediaRecorder.prepare();
    }

    /**
     * Starts the progress ticks; tick n comes n seconds after the start.
     */
    void onRecordingStarted() {
        // Any earlier timer is dropped first, so only one timer ticks.
        cancelTimer();
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Video6ProgressAction(this));
    }

    void stopRecording() {
        cancelTimer();
        isRecording = false;
        // stop finishes the file, and reset returns the recorder to its idle state.
        mediaRecorder.stop();
        mediaRecorder.reset();
        KLog.d("mp4文件路径:" + videoFile + "  file.exist=" + videoFile.exists());
        // The static callback is shared with Video4Activity; when it is unset, the file is still
        // written but no one receives the path.
        if (VideoRecordHelper.resultCallback != null) {
            VideoRecordHelper.resultCallback.call(videoFile.getPath());
        }
        finish();
    }

    private void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    /**
     * A 4:3 size no wider than 1080, else the last one offered.
     */
    private static Size chooseVideoSize(Size[] choices) {
        // Offered 1920x1080, 1440x1080 and 960x720, this returns 960x720: 1920x1080 is not 4:3,
        // and 1440 is wider than 1080.
        for (Size size : choices) {
            if (size.getWidth() == size.getHeight() * 4 / 3 && size.getWidth() <= 1080) {
                return size;
            }
        }
        // On an empty array this index throws ArrayIndexOutOfBoundsException.
        return choices[choices.length - 1];
    }

    /**
     * The smallest size with the video's aspect ratio that covers the view, else the first one
     * offered.
     */
    private Size choosePreviewSize(Size[] choices, Size aspectRatio) {
        // The sensor is landscape; the view is compared with its long side as width.
        int width = Math.max(previewWidth, previewHeight);
        int height = Math.min(previewWidth, previewHeight);
        Size best = null;
        for (Size option : choices) {
            // Cross-multiplying tests equal ratios without division: 1280x960 against 960x720
            // gives 960*960 = 1280*720 = 921600.
            if (option.getHeight() * aspectRatio.getWidth() == option.getWidth() * aspectRatio.getHeight()
                    && option.getWidth() >= width && option.getHeight() >= height) {
                // The areas are compared as long products.
                if (best == null || (long) option.getWidth() * option.getHeight() < (long) best.getWidth() * best.getHeight()) {
                    best = option;
                }
            }
        }
        // When no size covers the view, choices[0] is used whatever its ratio.
        return best != null ? best : choices[0];
    }
}
