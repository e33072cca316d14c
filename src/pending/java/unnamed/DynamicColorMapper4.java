/*
 * A Function that maps a DynamicScheme to one of two MaterialDynamicColors results, chosen by the
 * mode fixed at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper4 implements Function {
    public final int mode;

    public DynamicColorMapper4(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object t) {
        int i = mode;
        DynamicScheme scheme = (DynamicScheme) t;
        // Mode 0 takes the first branch; every other value, negatives included, takes the default.
        switch (i) {
            case 0:
                return MaterialDynamicColors.u(scheme);
            default:
                return MaterialDynamicColors.J(scheme);
        }
    }
}
