/*
 * Java Function that takes a DynamicScheme and returns the result of one of two static
 * MaterialDynamicColors methods. The method is chosen by the type fixed at construction: 0 selects
 * the first, and any other value selects the second.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorTonalFunction implements Function {
    public final int type;

    public DynamicColorTonalFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return MaterialDynamicColors.n1((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.E1((DynamicScheme) obj);
        }
    }
}
