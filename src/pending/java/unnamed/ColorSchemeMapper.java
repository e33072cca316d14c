/*
 * Function whose behaviour depends on kind: it either makes an immutable copy of a SetMultimap or
 * passes a DynamicScheme to MaterialDynamicColors.K.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.SetMultimap;

import java.util.function.Function;

public final class ColorSchemeMapper implements Function {

    public final int kind;

    public ColorSchemeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object update) {
        // Kind 0 needs a SetMultimap argument and any other kind needs a DynamicScheme, or the
        // cast throws ClassCastException.
        return switch (kind) {
            case 0 -> ImmutableSetMultimap.copyOf((SetMultimap) update);
            default -> MaterialDynamicColors.K((DynamicScheme) update);
        };
    }
}
