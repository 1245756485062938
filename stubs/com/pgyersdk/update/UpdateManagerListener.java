// Stand-in for the Pgyer SDK (not served): the update check result callback and its helpers.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {

    public abstract void onNoUpdateAvailable();

    public abstract void onUpdateAvailable(String result);

    /**
     * Reads {"versionName", "releaseNote", "downloadURL"}; null when the text is not JSON.
     */
    public static AppBean getAppBeanFromString(String result) {
        try {
            JSONObject json = new JSONObject(result);
            return new AppBean(json.optString("versionName"), json.optString("releaseNote"),
                    json.optString("downloadURL"));
        } catch (JSONException e) {
            Log.e("UpdateManagerListener", "bad update info: " + result, e);
            return null;
        }
    }

    /**
     * The download is left to the browser.
     */
    public static void startDownloadTask(Activity activity, String downloadURL) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL)));
    }
}
