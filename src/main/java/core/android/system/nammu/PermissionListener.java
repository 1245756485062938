package core.android.system.nammu;

/**
 * 功能 权限监听类
 */
public interface PermissionListener{
    // 权限被赋予
    void permissionsGranted(String permission);
    // 权限发生改变
    void permissionsChanged(String permission);
    // 权限被移除
    void permissionsRemoved(String permission);
}
