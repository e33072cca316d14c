/*
 * Maps a DynamicScheme to the result of MaterialDynamicColors.r0 for kind 0, or m0 for any other
 * kind.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapper implements Function {

    public final int kind;

    public SchemeColorMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        // The cast runs before the switch, so an input that is not a DynamicScheme fails for every
        // kind.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (kind) {
            case 0:
                return MaterialDynamicColors.r0(dynamicScheme);
            default:
                return MaterialDynamicColors.m0(dynamicScheme);
        }
    }
}
