/*
 * Copies the given cutout mode into the window layout parameters without checking the value.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutHelper2 {
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int cutOutMode) {
        layoutParams.layoutInDisplayCutoutMode = cutOutMode;
    }

}
