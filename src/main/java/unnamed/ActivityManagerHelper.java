/*
 * Fetches a package's recorded process exit reasons; pid 0 and maxNum 0 ask for all processes with
 * no limit on count.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.List;

public final class ActivityManagerHelper {
    public static List getExitReasons(
            ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
