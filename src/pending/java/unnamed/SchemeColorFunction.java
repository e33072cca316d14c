/*
 * Maps a DynamicScheme to one of two MaterialDynamicColors results: kind 0 picks s0, and every
 * other kind picks O1.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorFunction implements Function {
    public final int kind;

    public SchemeColorFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.s0((DynamicScheme) obj);
            default:
                // Reached for any nonzero kind, negatives included.
                return MaterialDynamicColors.O1((DynamicScheme) obj);
        }
    }
}
