/*
 * Java Function that takes a DynamicScheme and returns the result of one of two static
 * MaterialDynamicColors methods. The method is chosen by the type fixed at construction: 0 selects
 * the first, and any other value selects the second.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorRoleFunction implements Function {
    public final int type;

    public DynamicColorRoleFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return MaterialDynamicColors.G0((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.l0((DynamicScheme) obj);
        }
    }
}
