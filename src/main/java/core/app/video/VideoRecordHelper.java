/*
 * Static entry point for video recording. setResultCallback stores the listener that
 * VideoCaptureActivity calls with the saved file path, then shows the video selection dialog. Each
 * permission method checks the main activity's permission. It returns true at once when the
 * permission is granted; otherwise it asks through Nammu and returns false, and the result arrives
 * later through the matching callback class.
 */
package core.app.video;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.android.system.nammu.Nammu;
import core.app.dialog.VideoSelectDialog;

import rx.functions.Action1;

public class VideoRecordHelper {

    /**
     * 拍摄结果回调
     */
    public static Action1<String> resultCallback;

    public static void setResultCallback(Action1<String> resultCallback) {
        // The field is static, so each call replaces the previous listener for all later captures.
        VideoRecordHelper.resultCallback = resultCallback;
        VideoSelectDialog.show();
    }

    /**
     * 获取摄像头权限
     */
    public static boolean requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(YActivityM.getMainActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            KLog.d("有摄像头权限");
            return true;
        } else {
            Nammu.askForPermission(YActivityM.getMainActivity(), Manifest.permission.CAMERA, new CameraPermissionCallback());
            // A false result means only that the request was issued. The user's answer reaches
            // CameraPermissionCallback asynchronously.
            return false;
        }
    }

    /**
     * 获取录音权限
     */
    public static boolean requestAudioPermission() {
        if (ContextCompat.checkSelfPermission(YActivityM.getMainActivity(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            KLog.d("有录音权限");
            return true;
        } else {
            Nammu.askForPermission(YActivityM.getMainActivity(), Manifest.permission.RECORD_AUDIO, new AudioPermissionCallback());
            // As with the camera, false means the audio request is pending, and
            // AudioPermissionCallback receives the answer.
            return false;
        }
    }
}
