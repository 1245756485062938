/*
 * Receives the result of the photo permission request for ActionWeixinPhotoActivity. A grant opens
 * the photo picker. A refusal shows a toast, reports an IOException through PgyCrashManager as a
 * caught exception, and finishes the activity.
 */
package core.app.ui;

import com.pgyersdk.crash.PgyCrashManager;

import core.android.log.T;
import core.android.system.nammu.PermissionCallback;

import java.io.IOException;

class PhotoPermissionCallback implements PermissionCallback {

    final ActionWeixinPhotoActivity activity;

    PhotoPermissionCallback(ActionWeixinPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionGranted() {
        activity.openPhotoPicker();
    }

    @Override
    public void permissionRefused() {
        T.s("无法获取相册数据,功能无法使用!");
        PgyCrashManager.reportCaughtException(activity.getApplication(), new IOException("用户拒绝读取sd卡权限,无法获取相册数据"));
        activity.finish();
    }
}
