package core.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone helpers.
 */
public class ABPhone {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callDial(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
