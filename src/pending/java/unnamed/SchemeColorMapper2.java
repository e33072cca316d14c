/*
 * Maps a DynamicScheme to one of three MaterialDynamicColors entries chosen by kind.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapper2 implements Function {
    public final int kind;

    public SchemeColorMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        Object color;
        // The order of cases does not matter here: 0 and 1 pick their own entries, and every other
        // kind, negative ones included, uses the default entry.
        switch (this.kind) {
            default: {
                color = MaterialDynamicColors.a1((DynamicScheme) object);
                break;
            }
            case 1: {
                color = MaterialDynamicColors.O0((DynamicScheme) object);
                break;
            }
            case 0: {
                color = MaterialDynamicColors.M((DynamicScheme) object);
            }
        }
        return color;
    }
}
