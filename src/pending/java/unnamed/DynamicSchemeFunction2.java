/*
 * Maps a DynamicScheme to one of two MaterialDynamicColors results, chosen by the index fixed at
 * construction. Index 0 calls i1 and every other index calls d0. Any input that is not a
 * DynamicScheme fails the cast.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunction2 implements Function {
    public final int index;

    public DynamicSchemeFunction2(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (index) {
            case 0:
                return MaterialDynamicColors.i1(dynamicScheme);
            default:
                return MaterialDynamicColors.d0(dynamicScheme);
        }
    }
}
