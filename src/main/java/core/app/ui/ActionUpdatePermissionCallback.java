/*
 * Reacts to the result of a permission request for the update screen. A grant starts the APK
 * download on the activity; a refusal only logs it and shows a toast.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.log.T;
import core.android.system.nammu.PermissionCallback;

class ActionUpdatePermissionCallback implements PermissionCallback {

    final ActionUpdateActivity activity;

    ActionUpdatePermissionCallback(ActionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionGranted() {
        KLog.d("获得权限");
        activity.downloadApk();
    }

    @Override
    public void permissionRefused() {
        KLog.d("被拒绝了");
        T.s("被拒了,我不能下载新版");
    }

}
