// Stand-in for the JPush SDK (not served): keeps the settings the app makes; no push server is reached, so no push arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    private static final Map<Integer, BasicPushNotificationBuilder> builders =
            new HashMap<Integer, BasicPushNotificationBuilder>();
    private static String alias;
    private static Set<String> tags;

    public static void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    /**
     * Push is never stopped here, so there is nothing to resume.
     */
    public static void resumePush(Context context) {
    }

    /**
     * The registration id is handed out by the push server; until the device has registered, the
     * SDK answers an empty string, and here it never registers.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * A null alias or null tags leave the current value unchanged. The result reaches the callback
     * later on the main thread, as the SDK reports it after its request.
     */
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        if (newAlias != null) {
            alias = newAlias;
        }
        if (newTags != null) {
            tags = newTags;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, newTags);
                }
            });
        }
    }
}
