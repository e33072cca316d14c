/*
 * Reads the system's recorded exit reasons for this app's processes, capped at i entries.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasonLoader {
    public static List loadProcessExitReasons(ActivityManager activityManager, int i) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, i);
    }
}
