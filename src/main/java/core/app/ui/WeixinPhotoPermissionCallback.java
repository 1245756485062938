/*
 * Permission callback for the photo screen. A grant does nothing here. A refusal tells the user
 * the camera can't be used and reports a caught IOException describing the refusal to the crash
 * reporting service.
 */
package core.app.ui;

import com.pgyersdk.crash.PgyCrashManager;

import core.android.log.T;
import core.android.system.nammu.PermissionCallback;

import java.io.IOException;

class WeixinPhotoPermissionCallback implements PermissionCallback {
    final ActionWeixinPhotoActivity activity;

    WeixinPhotoPermissionCallback(ActionWeixinPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionGranted() {

    }

    @Override
    public void permissionRefused() {
        T.s("用户拒绝摄像头权限,拍照功能无法使用!");
        //上传
        IOException e = new IOException("用户拒绝摄像头权限,无法拍照!");
        PgyCrashManager.reportCaughtException(activity.getApplication(), e);
    }

}
