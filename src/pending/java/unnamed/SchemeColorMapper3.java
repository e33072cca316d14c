/*
 * Maps a DynamicScheme to one MaterialDynamicColors result through java.util.function.Function:
 * kind 0 calls e(scheme), and any other kind calls q(scheme).
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapper3 implements java.util.function.Function {
    public final int kind;

    public SchemeColorMapper3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object dynamicScheme) {
        final int kind = this.kind;
        // The cast comes before the switch, so a wrong input type fails with ClassCastException
        // whatever the kind.
        final DynamicScheme scheme = (DynamicScheme) dynamicScheme;
        switch (kind) {
            case 0: {
                return MaterialDynamicColors.e(scheme);
            }
            default: {
                return MaterialDynamicColors.q(scheme);
            }
        }
    }
}
