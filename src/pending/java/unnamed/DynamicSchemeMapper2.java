/*
 * Function from DynamicScheme that needs no captured state: kind 0 calls MaterialDynamicColors.o0,
 * and any other kind calls MaterialDynamicColors.P0, each with the input scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapper2 implements Function {

    public final int kind;

    public DynamicSchemeMapper2(int i7) {
        this.kind = i7;
    }

    @Override
    public final Object apply(Object obj) {
        int i7 = this.kind;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i7) {
            case 0:
                return MaterialDynamicColors.o0(dynamicScheme);
            default:
                return MaterialDynamicColors.P0(dynamicScheme);
        }
    }
}
