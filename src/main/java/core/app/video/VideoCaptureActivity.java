/*
 * Records a clip through the system camera app. onCreate shows a prompt dialog, and confirming it
 * calls startCapture. startCapture builds a timestamped output Uri, launches the capture intent
 * with a front-camera hint and a duration limit, and starts a timer whose ticks show the stop
 * hint. onActivityResult cancels the timer. If the file exists, it passes the path to
 * VideoRecordHelper.resultCallback and finishes; if the file is missing, it relaunches capture; on
 * a cancel, it finishes.
 */
package core.app.video;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pgyersdk.crash.PgyCrashManager;

import core.android.application.BaseAppCompatActivity;
import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.utils.PathUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 一个系统的录制拍摄的Activity-1
 * <p/>
 */
public class VideoCaptureActivity extends BaseAppCompatActivity {

    /**
     * The null check in showPreCaptureDialog creates this dialog only once, and onDestroy
     * dismisses it if it is still showing.
     */
    AlertDialog alertDialog;
    /**
     * 最长拍摄时长
     */
    int maxDurationMillis = 3000;
    /**
     * 计时器首次触发前的延迟
     */
    private int timerDelayMillis = 5000;
    /**
     * Kept so cancelTimer can unsubscribe before a new timer starts and when capture ends or the
     * activity is destroyed.
     */
    private Subscription timerSubscription;

    /**
     * Stored in a field because onActivityResult needs it to locate the recorded file.
     */
    private Uri captureUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPreCaptureDialog();
    }

    private void showPreCaptureDialog() {
        if (alertDialog == null) {
            // Integer division: 3000/1000 shows 3 in the message.
            String text = "系统会尝试使用前置摄像头,如未成功,请手动切换至前置摄像头;最短录制时长为:" + maxDurationMillis / 1000 + "秒.\n"
                    + "请按以下提示做出对应的动作:\n摸着耳朵";
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("视频拍摄提示")
                    .setPositiveButton("前去拍摄", new ConfirmDialogListener(this))
                    .setNegativeButton("取消", new CancelDialogListener(this))
                    .setMessage(text)
                    .create();
            alertDialog.show();
        }
    }

    final void showCaptureStartHint() {
        T.s("提示:\n  点击下面拍摄按钮开始拍摄");
    }

    final void showCaptureStopHint() {
        T.s("提示:\n最短录制时长为" + maxDurationMillis / 1000 + "秒\n点击下面按钮完成拍摄");
    }

    /**
     * 取消倒计时器
     */
    private void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            // Cleared so repeated cancel calls do nothing.
            timerSubscription = null;
        }
    }

    /**
     * 获取手动摄像相应的动作的倒计时器
     */
    private void startTimer() {
        // A limit of 1000 ms or less only toasts and starts no timer; 3000 passes.
        if (maxDurationMillis > 1000) {
            cancelTimer();
            // The first tick, 0, arrives after 5000 ms, then one follows each second on the main
            // thread. With 3000 ms, the stop hint starts at tick 7, about 12 s in.
            timerSubscription = Observable.interval(timerDelayMillis, 1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new CaptureProgressAction(this));
        } else {
            T.s("最长录制时间不能小于1秒");
        }
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    final void startCapture() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            captureUri = createVideoUri();//录制完成后保存录制文件到指定目录
            // A null Uri is reported, and the launch still proceeds.
            if (captureUri == null) {
                PgyCrashManager.reportCaughtException(YActivityM.getApplication(), new NullPointerException("生成视频路径失败了-tm"));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            // Asks the camera app for the front camera; the dialog text tells the user to switch
            // manually if this is not honored.
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
            // EXTRA_DURATION_LIMIT takes seconds, so 3000 ms becomes 3.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDurationMillis / 1000);

            startActivityForResult(intent, 200);
            // The timer starts right after the launch, so the first tick comes 5 s after the
            // camera app is opened.
            startTimer();
        } catch (Exception e) {
            T.s("相机发生故障");
            PgyCrashManager.reportCaughtException(this, e);
            finish();
        }
    }

    private static Uri createVideoUri() {
        // The pattern has second resolution, so two captures started within the same second
        // produce the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        return Uri.fromFile(new File(PathUtil.getInstance().getVideoDir(), "RRWD_" + timeStamp + ".mp4"));
    }

    //拍摄结束后的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The timer is stopped first on every result, whether successful or not.
        cancelTimer();

        // Any result other than RESULT_OK, including a cancel in the camera app, shows a toast and
        // finishes.
        if (resultCode == RESULT_OK && captureUri != null) {
            File file = new File(captureUri.getPath());
            KLog.d("mp4文件路径:" + captureUri + "  file.exist=" + file.exists());
            if (file.exists()) {
                T.s("录制成功!");
                if (VideoRecordHelper.resultCallback != null) {
                    VideoRecordHelper.resultCallback.call(captureUri.getPath());
                }
                finish();
            } else {
                T.s("视频文件不存在,请重新录制!");
                // Relaunching also restarts the timer, because startCapture calls startTimer
                // again.
                startCapture();
            }
        } else {
            T.s("用户取消");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the default back handling.
        finish();
    }
}
