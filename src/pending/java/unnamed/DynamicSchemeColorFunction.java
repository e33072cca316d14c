/*
 * Function from a DynamicScheme to one of two MaterialDynamicColors results, fixed by the selector
 * given at construction. Selector 0 picks one result and any other value picks the other. An input
 * that is not a DynamicScheme throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorFunction implements Function {
    public final int selector;

    public DynamicSchemeColorFunction(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int selector = this.selector;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (selector) {
            case 0:
                return MaterialDynamicColors.V(dynamicScheme);
            default:
                return MaterialDynamicColors.K0(dynamicScheme);
        }
    }
}
