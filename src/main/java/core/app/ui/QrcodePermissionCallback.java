/*
 * Receives the outcome of a permission request. When the permission is granted it calls the
 * activity's saveQrcodeImage(). When it is refused it only sends a refusal message and saves
 * nothing.
 */
package core.app.ui;

import core.android.log.T;
import core.android.system.nammu.PermissionCallback;

class QrcodePermissionCallback implements PermissionCallback {
    final CollectionQrcodeActivity activity;

    QrcodePermissionCallback(CollectionQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionGranted() {
        this.activity.saveQrcodeImage();
    }

    @Override
    public void permissionRefused() {
        T.s("权限拒绝");
    }
}
