/*
 * Receives the result of an audio-recording permission request. A grant is only logged. A refusal
 * shows a toast and reports a newly created exception to crash tracking.
 */
package core.app.video;

import com.pgyersdk.crash.PgyCrashManager;

import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.system.nammu.PermissionCallback;

final class AudioPermissionCallback implements PermissionCallback {
    @Override
    public void permissionGranted() {
        KLog.d("获取录音权限");
    }

    @Override
    public void permissionRefused() {
        T.s("用户拒绝!");
        PgyCrashManager.reportCaughtException(YActivityM.getMainActivity().getApplication(),new NullPointerException("用户拒绝录音机权限"));
    }
}
