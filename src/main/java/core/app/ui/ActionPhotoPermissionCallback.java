/*
 * Permission callback for ActionPhotoActivity. A grant opens the camera through EasyImage with the
 * activity as host. A refusal passes a fixed message to T.s and opens nothing.
 */
package core.app.ui;

import core.android.log.T;
import core.android.photo.easyphotopicker.EasyImage;
import core.android.system.nammu.PermissionCallback;

class ActionPhotoPermissionCallback implements PermissionCallback {
    final ActionPhotoActivity activity;

    ActionPhotoPermissionCallback(ActionPhotoActivity target) {
        this.activity = target;
    }

    @Override
    public void permissionGranted() {
        EasyImage.openCamera(activity);
    }

    @Override
    public void permissionRefused() {
        T.s("不能访问本地相册,请解除安全软件限制!");
    }
}
