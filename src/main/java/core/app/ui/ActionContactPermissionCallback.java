/*
 * Permission callback for ActionContactActivity. When the permission is granted, it reads a phone
 * number through the activity's own cursor field. When it is refused, the result is only logged.
 */
package core.app.ui;

import core.android.log.KLog;
import core.android.system.nammu.PermissionCallback;

/**
 * 授予权限,读取联系人
 */
class ActionContactPermissionCallback implements PermissionCallback {
    final ActionContactActivity activity;

    ActionContactPermissionCallback(ActionContactActivity target) {
        this.activity = target;
    }

    @Override
    public void permissionGranted() { //获取权限
        KLog.d("获得权限");
        activity.readPhoneNumber(activity.cursor);
    }

    @Override
    public void permissionRefused() {
        KLog.d("被拒绝了");
    }
}
