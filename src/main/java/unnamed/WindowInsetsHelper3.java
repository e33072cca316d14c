package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper3 {
    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        // A value of 0 under mask 16 clears only that appearance bit and leaves the other bits
        // unchanged.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
