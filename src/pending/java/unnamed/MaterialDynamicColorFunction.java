/*
 * Turns a DynamicScheme into a result by calling one of three static MaterialDynamicColors
 * helpers, each given the stored MaterialDynamicColors instance and the scheme. The index fixed at
 * construction picks the helper: 0 calls L1, 1 calls n, and any other value calls B0.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialDynamicColorFunction implements Function {
    public final int index;
    public final MaterialDynamicColors colors;

    public MaterialDynamicColorFunction(MaterialDynamicColors materialDynamicColors, int index) {
        this.index = index;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        MaterialDynamicColors materialDynamicColors = this.colors;
        // An input that is not a DynamicScheme throws ClassCastException here.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (index) {
            case 0:
                return MaterialDynamicColors.L1(materialDynamicColors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.n(materialDynamicColors, dynamicScheme);
            default:
                return MaterialDynamicColors.B0(materialDynamicColors, dynamicScheme);
        }
    }
}
