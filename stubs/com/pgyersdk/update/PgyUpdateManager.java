// Stand-in for the Pgyer SDK (not served): the update check against the distribution service, in memory.
// The service holds the latest published release (none at first); publish() uploads one.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PgyUpdateManager {
    private static JSONObject published;

    /**
     * Publishes a release on the distribution service, as the maker uploads a build.
     */
    public static void publish(int versionCode, String versionName, String releaseNote, String downloadURL) {
        try {
            published = new JSONObject().put("versionCode", versionCode).put("versionName", versionName)
                    .put("releaseNote", releaseNote).put("downloadURL", downloadURL);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Compares the published release with the installed version code; the answer arrives later on
     * the main thread, as it would after the check request.
     */
    public static void register(Activity activity, final UpdateManagerListener listener) {
        int installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("PgyUpdateManager", "no package info", e);
            return;
        }
        final JSONObject release = published;
        final boolean newer = release != null && release.optInt("versionCode") > installed;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (newer) {
                    listener.onUpdateAvailable(release.toString());
                } else {
                    listener.onNoUpdateAvailable();
                }
            }
        });
    }
}
