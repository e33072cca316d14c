/*
 * Maps a DynamicScheme through a static MaterialDynamicColors method chosen by winner: 0 uses a2,
 * 1 uses D, and any other value uses T0. Unlike DynamicColorFunction2, it holds no colors
 * instance.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    public final int winner;

    public DynamicColorMapper(final int winner) {
        this.winner = winner;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.winner) {
            case 0: {
                return MaterialDynamicColors.a2((DynamicScheme)o);
            }
            case 1: {
                return MaterialDynamicColors.D((DynamicScheme)o);
            }
            // Negative values and values above 1 land here too, so winner 5 and winner -1 both
            // call T0.
            default: {
                return MaterialDynamicColors.T0((DynamicScheme)o);
            }
        }
    }
}
