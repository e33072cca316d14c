/*
 * Maps a DynamicScheme to a MaterialDynamicColors value through java.util.function.Function, with
 * the accessor fixed by kind when built.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * kind 0 uses the first MaterialDynamicColors accessor; every other kind uses the second one.
 */
public final class DynamicColorFunction5 implements Function {
    public final int kind;

    public DynamicColorFunction5(int i) {
        this.kind = i;
    }

    /**
     * A non-DynamicScheme argument throws ClassCastException in either branch.
     */
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.j((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.w0((DynamicScheme) obj);
        }
    }
}
