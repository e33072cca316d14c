package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper3 {
    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        // A value of 0 under the light status bars mask clears only that appearance bit and leaves the other bits
        // unchanged.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
