/*
 * Maps a DynamicScheme to one of two MaterialDynamicColors values. Selector 0 chooses the first,
 * and every other selector chooses the second. A wrongly typed input fails with
 * ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeTokenFunction implements Function {
    public final int selector;

    public DynamicSchemeTokenFunction(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int selector = this.selector;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (selector) {
            case 0:
                return MaterialDynamicColors.j1(dynamicScheme);
            default:
                return MaterialDynamicColors.L0(dynamicScheme);
        }
    }
}
