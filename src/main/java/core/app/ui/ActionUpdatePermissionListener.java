/*
 * Dialog button handler that, whichever button is pressed, asks Nammu for permission to write
 * external storage, with the result delivered to the update activity's permissionCallback.
 */
package core.app.ui;

import android.Manifest;
import android.content.DialogInterface;

import core.android.system.nammu.Nammu;

class ActionUpdatePermissionListener implements DialogInterface.OnClickListener {
    final ActionUpdateActivity activity;

    ActionUpdatePermissionListener(ActionUpdateActivity actionUpdateActivity) {
        activity = actionUpdateActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Nammu.askForPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.permissionCallback);
    }
}
