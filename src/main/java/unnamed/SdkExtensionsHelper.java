package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public final class SdkExtensionsHelper {
    public static int extensionVersion() {
        // Extension version for API level 30; SdkExtensions itself exists only from API 30.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List historicalProcessExitReasons(ActivityManager activityManager) {
        // Null package means the calling app; pid 0 and max 0 ask for every recorded reason.
        return activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
    }
}
