/*
 * Looks up the bottom-left rounded corner in window insets; index 3 is
 * RoundedCorner.POSITION_BOTTOM_LEFT.
 */
package unnamed;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class RoundedCornerHelper {
    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }
}
