package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableSortedSet;

import java.util.function.Function;

/**
 * functionId selects the branch in apply, and the argument must have the type that branch casts
 * to.
 */
public final class FunctionDispatcher3 implements Function {
    public final int functionId;

    public FunctionDispatcher3(int i) {
        this.functionId = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.functionId) {
            case 0:
                return ((ImmutableSortedSet.Builder) obj).build();
            case 1:
                return MaterialDynamicColors.v((DynamicScheme) obj);
            // Every id other than 0 and 1 lands here.
            default:
                return MaterialDynamicColors.i0((DynamicScheme) obj);
        }
    }
}
