/*
 * Function adapter that returns what MaterialDynamicColors.y0 yields for a DynamicScheme input;
 * other input types fail the cast.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeFunction2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.y0((DynamicScheme) obj);
    }
}
