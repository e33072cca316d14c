/*
 * One-argument function whose construction-time kind selects the operation: kind 0 builds an
 * ImmutableRangeMap from its builder, while kinds 1, 2 and all others pass a DynamicScheme to
 * different MaterialDynamicColors methods.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableRangeMap;

import java.util.function.Function;

public final class MixedSchemeFunction implements Function {
    public final int kind;

    public MixedSchemeFunction(int i) {
        this.kind = i;
    }

    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ImmutableRangeMap.Builder) obj).build();
            case 1:
                return MaterialDynamicColors.A0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.c2((DynamicScheme) obj);
            // Every kind above 2, and any negative kind, falls through to here.
            default:
                return MaterialDynamicColors.d((DynamicScheme) obj);
        }
    }
}
