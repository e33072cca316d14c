/*
 * Maps a DynamicScheme to a value that MaterialDynamicColors computes, picking which call by the
 * colorIndex fixed at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapper4 implements Function {
    public final int colorIndex;

    @Override
    public final Object apply(Object obj) {
        switch (this.colorIndex) {
            case 0:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.v0((DynamicScheme) obj);
            // Every index other than 0 or 1, negatives included, lands here.
            default:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
        }
    }

    public SchemeColorMapper4(int i) {
        this.colorIndex = i;
    }
}
