/*
 * Maps its input by kind: kinds 0 to 2 pass a DynamicScheme to one of three MaterialDynamicColors
 * methods, and any other kind passes a String to TimeCpt.i.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.mbridge.msdk.config.component.time.TimeCpt;

import java.util.function.Function;

public final class MappingFunction implements Function {

    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.H0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.u0((DynamicScheme) obj);
            // The default covers every kind outside 0 to 2, including negative values, so the
            // input must then be a String.
            default:
                return TimeCpt.i((String) obj);
        }
    }
}
