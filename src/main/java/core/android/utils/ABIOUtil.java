/*
 * Places a given ClipData on the system clipboard, reaching the clipboard service through the
 * application from YActivityM, so callers need no Context.
 */
package core.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import core.android.manager.YActivityM;

/**
 * Clipboard helper.
 */
public class ABIOUtil {

    /**
     * Puts the clip on the system clipboard.
     */
    public static void copy(ClipData clipData) {
        ClipboardManager clipboard = (ClipboardManager) YActivityM.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clipData);
    }
}
