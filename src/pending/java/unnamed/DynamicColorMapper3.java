/*
 * Adapts MaterialDynamicColors.b2 to java.util.function.Function; apply casts its argument to
 * DynamicScheme, so any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper3 implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.b2((DynamicScheme) obj);
    }
}
