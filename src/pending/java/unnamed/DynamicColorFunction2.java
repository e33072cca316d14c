/*
 * Maps a DynamicScheme through one of two MaterialDynamicColors methods on the held instance,
 * picked by id: 0 uses X1 and every other value uses g0.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int id;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction2(final MaterialDynamicColors colors, final int id) {
        this.id = id;
        this.colors = colors;
    }

    /**
     * The argument must be a DynamicScheme, or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.id) {
            case 0: {
                return MaterialDynamicColors.X1(this.colors, (DynamicScheme)o);
            }
            default: {
                return MaterialDynamicColors.g0(this.colors, (DynamicScheme)o);
            }
        }
    }
}
