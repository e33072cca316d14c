/*
 * Packs three one-argument functions into one class, chosen by mode. Mode 0 builds an immutable
 * sorted map from its builder, and buildOrThrow fails if keys are duplicated. Mode 1 and every
 * other mode each derive a color from a dynamic color scheme through a different static lookup.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableSortedMap;

import java.util.function.Function;

public final class DynamicColorMapper2 implements Function {
    public final int mode;

    public DynamicColorMapper2(int switcher) {
        this.mode = switcher;
    }

    @Override
    public final Object apply(Object target) {
        switch (mode) {
            case 0:
                return ((ImmutableSortedMap.Builder) target).buildOrThrow();
            case 1:
                return MaterialDynamicColors.k1((DynamicScheme) target);
            default:
                return MaterialDynamicColors.g((DynamicScheme) target);
        }
    }
}
