/*
 * A java.util.function.Function that maps a DynamicScheme to a MaterialDynamicColors result: kind
 * 0 returns h1(scheme), and any other kind returns b0(scheme).
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper6 implements java.util.function.Function {
    public final int kind;

    public DynamicColorMapper6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object dynamicScheme) {
        final int kind = this.kind;
        // The cast runs before the switch, so an input that is not a DynamicScheme throws
        // ClassCastException for every kind.
        final DynamicScheme scheme = (DynamicScheme) dynamicScheme;
        switch (kind) {
            case 0: {
                return MaterialDynamicColors.h1(scheme);
            }
            default: {
                return MaterialDynamicColors.b0(scheme);
            }
        }
    }
}
