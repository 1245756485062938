package core.app.video;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.vsf.weishoufu.R;

import core.android.application.BaseAppCompatActivity;
import core.android.log.KLog;
import core.android.utils.ABAppUtil;
import core.android.utils.PathUtil;
import core.android.views.camera.FocusCameraView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 录制拍摄的Activity-4 (Camera API, Android 4 and up)
 * Records a short video with the front camera. The button starts recording; it stops by the
 * button or when the progress reaches maxDurationMillis. The file path then goes to
 * VideoRecordHelper.resultCallback and the screen closes.
 */
public class Video4Activity extends BaseAppCompatActivity {

    FocusCameraView cameraView;
    Button recordButton;
    ProgressBar progressBar;

    /**
     * 最长拍摄时长
     */
    int maxDurationMillis = 3000;

    private boolean isRecording;
    private File videoFile;
    private Subscription timerSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video4);
        cameraView = (FocusCameraView) findViewById(R.id.camera_view);
        recordButton = (Button) findViewById(R.id.btn_record);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setMax(maxDurationMillis);
        recordButton.setOnClickListener(new Video4ClickListener(this));
        // The camera view opens the back camera; the video is taken with the front one.
        cameraView.switchCamera();
    }

    /**
     * The button toggles between start and stop.
     */
    void handleButtonClick() {
        if (isRecording) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    private void startRecording() {
        if (!ABAppUtil.hasSDCard()) {
            runOnUiThread(new Video4NoStorageRunnable(this));
            return;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        videoFile = new File(PathUtil.getInstance().getVideoDir(), "RRWD_" + timeStamp + ".mp4");
        try {
            cameraView.startRecord(videoFile, maxDurationMillis);
        } catch (IOException e) {
            KLog.e(e);
            runOnUiThread(new Video4ReadWriteErrorRunnable(this));
            return;
        } catch (Exception e) {
            KLog.e(e);
            runOnUiThread(new Video4IllegalErrorRunnable(this));
            return;
        }
        isRecording = true;
        recordButton.setText("停止拍摄");
        // Tick n comes n seconds after the start; Video4ProgressAction stops at maxDurationMillis.
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Video4ProgressAction(this));
    }

    /**
     * A failed stop leaves no usable file: the screen is reset for another try.
     */
    void stopRecording() {
        cancelTimer();
        isRecording = false;
        try {
            cameraView.stopRecord();
        } catch (RuntimeException e) {
            KLog.e(e);
            runOnUiThread(new Video4StopErrorRunnable(this));
            progressBar.setProgress(0);
            recordButton.setText("开始拍摄");
            return;
        }
        KLog.d("mp4文件路径:" + videoFile + "  file.exist=" + videoFile.exists());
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

    @Override
    protected void onDestroy() {
        cancelTimer();
        cameraView.release();
        super.onDestroy();
    }
}
