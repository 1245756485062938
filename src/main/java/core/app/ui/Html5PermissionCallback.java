/*
 * Receives a permission request result for Html5Activity: a grant goes straight to
 * saveImageToAlbum, and a refusal only shows a short message.
 */
package core.app.ui;

import core.android.log.T;
import core.android.system.nammu.PermissionCallback;

/**
 * 权限申请的回调处理
 */
class Html5PermissionCallback implements PermissionCallback {
    final Html5Activity activity;

    Html5PermissionCallback(Html5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionGranted() {
        activity.saveImageToAlbum();

    }

    @Override
    public void permissionRefused() {
        T.s("权限拒绝");
    }
}
