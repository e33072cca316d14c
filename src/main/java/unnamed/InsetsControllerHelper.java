package unnamed;

import android.view.WindowInsetsController;

public final class InsetsControllerHelper {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Value 8 under mask 8 (APPEARANCE_LIGHT_STATUS_BARS) sets only that flag.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
