// Stand-in for the Pgyer SDK (not served): crash reports are written to the log instead of being uploaded.
package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

public class PgyCrashManager {
    private static final String TAG = "PgyCrashManager";

    public static void register(Context context) {
        Log.d(TAG, "register " + context.getPackageName());
    }

    public static void reportCaughtException(Context context, Exception e) {
        Log.e(TAG, "caught exception", e);
    }
}
