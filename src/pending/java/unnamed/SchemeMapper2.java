/*
 * A stateless Function that casts its input to DynamicScheme and returns MaterialDynamicColors.t1
 * for it; any other input type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeMapper2 implements java.util.function.Function {
    @Override
    public final Object apply(Object dynamicScheme) {
        return MaterialDynamicColors.t1((DynamicScheme)dynamicScheme);
    }
}
