/*
 * Function from DynamicScheme to a color value, with a variant chosen by kind. Kind 0 resolves
 * against the captured TonalPalette; every other kind calls MaterialDynamicColors.Q1 on the
 * captured MaterialDynamicColors.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class DynamicColorFunction4 implements Function {

    public final int kind;

    public final Object target;

    public DynamicColorFunction4(Object obj, int i7) {
        this.kind = i7;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i7 = this.kind;
        // The input must be a DynamicScheme, or the cast fails before the switch is reached.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        Object obj2 = this.target;
        switch (i7) {
            case 0:
                return DynamicColor.b((TonalPalette) obj2, dynamicScheme);
            default:
                return MaterialDynamicColors.Q1((MaterialDynamicColors) obj2, dynamicScheme);
        }
    }
}
