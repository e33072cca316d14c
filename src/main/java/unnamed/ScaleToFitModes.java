/*
 * Holds the four Matrix.ScaleToFit modes in fixed order, indexable 0 to 3: FILL, START, CENTER,
 * END.
 */
package unnamed;

import android.graphics.Matrix.ScaleToFit;

public final class ScaleToFitModes {

    public static final ScaleToFit[] scaleToFitModes = {
            ScaleToFit.FILL,
            ScaleToFit.START,
            ScaleToFit.CENTER,
            ScaleToFit.END
    };
}
