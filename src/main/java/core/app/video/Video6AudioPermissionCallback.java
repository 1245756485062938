/*
 * Audio permission callback for the camera2 recording screen. A grant is only logged, and a
 * refusal shows a toast without reporting anything elsewhere.
 */
package core.app.video;

import core.android.log.KLog;
import core.android.log.T;
import core.android.system.nammu.PermissionCallback;

class Video6AudioPermissionCallback implements PermissionCallback {
    final Video6Activity activity;

    Video6AudioPermissionCallback(Video6Activity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionGranted() {
        KLog.d("获取录音权限");
    }

    @Override
    public void permissionRefused() {
        T.s("权限拒绝!");
    }
}
