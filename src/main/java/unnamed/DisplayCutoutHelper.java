/*
 * Makes a window always lay out its content into display cutout areas.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void enableCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
