/*
 * Result of a permission request on the QR screen: when granted it saves the QR code through the
 * activity, and when refused it only shows a toast.
 */
package core.app.ui;

import core.android.log.T;
import core.android.system.nammu.PermissionCallback;

class UserQrcodePermissionCallback implements PermissionCallback {
    final UserQrcodeActivity activity;

    UserQrcodePermissionCallback(UserQrcodeActivity userQrcodeActivity) {
        activity = userQrcodeActivity;
    }

    @Override
    public void permissionGranted() {
        activity.saveQrcode();
    }

    @Override
    public void permissionRefused() {
        T.s("权限拒绝");
    }
}
