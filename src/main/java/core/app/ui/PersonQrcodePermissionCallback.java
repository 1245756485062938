/*
 * Saves the QR code to the gallery once the requested permission is granted; on refusal it only
 * passes a message to T.s.
 */
package core.app.ui;

import core.android.log.T;
import core.android.system.nammu.PermissionCallback;

class PersonQrcodePermissionCallback implements PermissionCallback {
    final PersonQrcodeActivity activity;

    PersonQrcodePermissionCallback(PersonQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionGranted() {
        activity.saveQrcodeToGallery();
    }

    @Override
    public void permissionRefused() {
        T.s("权限拒绝");
    }
}
