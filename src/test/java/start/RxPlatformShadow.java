package start;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 asks the system class loader for Android's Build.VERSION. Under Robolectric that loader
 * holds the plain android-all jar, whose Build can't initialise outside the sandbox, so RxJava's
 * probe fails. This answers it with the sandbox's API level, as a device would.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class RxPlatformShadow {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
