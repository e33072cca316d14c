/*
 * Two static helpers: an unchecked cast to MediaParser.InputReader, and a call that clears the
 * light status-bar and navigation-bar appearance flags.
 */
package unnamed;

import android.media.MediaParser;
import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    
    public static MediaParser.InputReader asInputReader(Object format) {
        // Throws ClassCastException when the argument is not an InputReader.
        return (MediaParser.InputReader) format;
    }
    
    public static void clearSystemBarsAppearance(final WindowInsetsController windowInsetsController) {
        // A value of 0 with both light flags in the mask turns just those two flags off and leaves
        // other appearance bits untouched.
        windowInsetsController.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
