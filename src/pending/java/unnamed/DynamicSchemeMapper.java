/*
 * Applies one of three conversions chosen by kind. One copies a list multimap into an immutable
 * one, and the other two pass a DynamicScheme to one of two static MaterialDynamicColors helpers.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.function.Function;

public final class DynamicSchemeMapper implements Function {

    public final int kind;

    public DynamicSchemeMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 expects a ListMultimap argument. Kind 1 and every other value expect a
        // DynamicScheme, or the cast throws.
        switch (this.kind) {
            case 0:
                return ImmutableListMultimap.copyOf((ListMultimap) obj);
            case 1:
                return MaterialDynamicColors.c1((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.B1((DynamicScheme) obj);
        }
    }
}
