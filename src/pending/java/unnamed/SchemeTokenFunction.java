/*
 * Maps a DynamicScheme to one of two MaterialDynamicColors results: kind 0 uses U0, and any other
 * kind uses N1.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeTokenFunction implements Function {
    public final int kind;

    public SchemeTokenFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.U0((DynamicScheme) obj);
            default:
                // Reached for any nonzero kind, negatives included.
                return MaterialDynamicColors.N1((DynamicScheme) obj);
        }
    }
}
