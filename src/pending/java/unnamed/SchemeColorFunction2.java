/*
 * Function from a DynamicScheme to one of two MaterialDynamicColors results, fixed at construction
 * by the kind code: kind 0 calls o, and any other kind calls R.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorFunction2 implements Function {

    public final int kind;

    public SchemeColorFunction2(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // The cast comes before the switch, so a wrong input type fails for every kind.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                return MaterialDynamicColors.o(dynamicScheme);
            default:
                return MaterialDynamicColors.R(dynamicScheme);
        }
    }
}
