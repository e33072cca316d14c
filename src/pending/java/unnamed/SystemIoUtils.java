/*
 * Static wrappers around two Android calls: reading bytes into part of a buffer, and fetching
 * process exit records.
 */
package unnamed;

import android.app.ActivityManager;
import android.media.MediaParser;

import java.util.List;

public final class SystemIoUtils {
    public static int readInput(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) {
        return inputReader.read(buffer, offset, length);
    }

    /**
     * A pid of 0 matches any process, and a limit of 1 keeps only the most recent record for the
     * package.
     */
    public static List getProcessExitReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }
}
