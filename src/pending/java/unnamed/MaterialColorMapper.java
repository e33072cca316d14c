/*
 * Function whose behavior is chosen by kind. Kind 0 builds an ImmutableMap builder with
 * buildOrThrow, which throws IllegalArgumentException on duplicate keys. Every other kind passes a
 * DynamicScheme to a MaterialDynamicColors method.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableMap;

import java.util.function.Function;

public final class MaterialColorMapper implements Function {
    public final int kind;

    public MaterialColorMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ImmutableMap.Builder) obj).buildOrThrow();
            case 1:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            // Any kind other than 0, 1 or 2 ends up here, so 7 or -1 also goes through X0.
            default:
                return MaterialDynamicColors.X0((DynamicScheme) obj);
        }
    }
}
