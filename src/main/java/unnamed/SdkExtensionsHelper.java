/*
 * Static wrappers for reading SDK extension versions and the process exit history; they hold no
 * state.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public final class SdkExtensionsHelper {
    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List historicalProcessExitReasons(ActivityManager activityManager) {
        // A null package name selects the caller's own package, and pid 0 with a max of 0 asks for
        // all recorded exit reasons.
        return activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void doNothing() {
    }
}
