/*
 * Static pass-throughs to two platform calls: the rounded corner a display reports at a position,
 * and the message of a refused foreground-service start.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.view.Display;
import android.view.RoundedCorner;

public final class CompatApiHelper {
    public static RoundedCorner getRoundedCorner(int position, Display display) {
        return display.getRoundedCorner(position);
    }

    public static String getExceptionMessage(ForegroundServiceStartNotAllowedException ex) {
        return ex.getMessage();
    }
}
