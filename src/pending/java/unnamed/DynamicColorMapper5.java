/*
 * Implements a raw Function that casts its input to a DynamicScheme and returns the result of one
 * of two MaterialDynamicColors helpers, picked by the variant fixed at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/* Maps a DynamicScheme to a color value, chosen by variant. */
public final class DynamicColorMapper5 implements Function {

    public final int variant;

    public DynamicColorMapper5(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        DynamicScheme scheme = (DynamicScheme) obj;
        // Only 0 selects the first helper; any other value, such as 1 or -5, falls to the default.
        switch (this.variant) {
            case 0:
                return MaterialDynamicColors.x1(scheme);
            default:
                return MaterialDynamicColors.V1(scheme);
        }
    }
}
