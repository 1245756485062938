/*
 * Callback interface that reports whether a permission was granted or refused.
 */
package core.android.system.nammu;

public interface PermissionCallback{
	void permissionGranted();
	void permissionRefused();
}
