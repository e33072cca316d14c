/*
 * A Function that maps a DynamicScheme to whatever MaterialDynamicColors.X returns for it. Input
 * of any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeFunction implements Function {
    public ColorSchemeFunction() {
    }

    @Override
    public Object apply(Object obj) {
        return MaterialDynamicColors.X((DynamicScheme) obj);
    }
}
