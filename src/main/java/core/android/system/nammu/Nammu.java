package core.android.system.nammu;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permission requests with a callback. The activity must pass its
 * onRequestPermissionsResult on to {@link #onRequestPermissionsResult(int, String[], int[])}.
 */
public class Nammu {

    private static final int FIRST_REQUEST_CODE = 100;
    private static final int LAST_REQUEST_CODE = 199;

    private static final Map<Integer, PermissionCallback> callbacks = new HashMap<Integer, PermissionCallback>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    /**
     * Calls permissionGranted() at once when the permission is held; otherwise asks for it and
     * keeps the callback until the answer arrives.
     */
    public static void askForPermission(Activity activity, String permission, PermissionCallback permissionCallback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.permissionGranted();
            return;
        }
        int requestCode;
        synchronized (callbacks) {
            requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode == LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : nextRequestCode + 1;
            callbacks.put(requestCode, permissionCallback);
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Hands the answer to the callback stored for the request code: granted only when every
     * asked permission was granted. Unknown request codes are ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback permissionCallback;
        synchronized (callbacks) {
            permissionCallback = callbacks.remove(requestCode);
        }
        if (permissionCallback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionCallback.permissionGranted();
        } else {
            permissionCallback.permissionRefused();
        }
    }
}
