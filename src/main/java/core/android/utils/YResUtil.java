/*
 * Looks up colors and strings by resource id through the application from YActivityM, so callers
 * need no Context of their own.
 */
package core.android.utils;

import android.support.v4.content.ContextCompat;

import core.android.manager.YActivityM;

/**
 * Resource lookups through the application.
 */
public class YResUtil {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(YActivityM.getApplication(), colorId);
    }

    public static String getString(int stringId) {
        return YActivityM.getApplication().getString(stringId);
    }
}
