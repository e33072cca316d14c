/*
 * Static pass-throughs to platform window APIs: one reads a single rounded corner from window
 * insets, and the other queues a surface transaction to be applied with the next draw.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public final class InsetsSurfaceUtils {

    // 3 is RoundedCorner.POSITION_BOTTOM_LEFT
    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction t) {
        attachedSurfaceControl.applyTransactionOnDraw(t);
    }
}
