package unnamed;

import android.view.WindowInsetsController;

public final class InsetsControllerHelper {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Value 0 under mask 8 (APPEARANCE_LIGHT_STATUS_BARS) clears only that flag.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
