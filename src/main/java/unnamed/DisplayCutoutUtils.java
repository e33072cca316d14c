package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutUtils {

    // Reads the bottom safe inset; the value itself is discarded.
    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        // A null cutout throws NullPointerException here.
        displayCutout.getSafeInsetBottom();
    }

}
