/*
 * Applies a function that combines the stored target with the argument, with behavior picked by
 * kind. Kinds 0 and 1 pass a MaterialDynamicColors target and a DynamicScheme argument to static
 * helpers; any other kind passes a Comparator target and a Multiset argument to an
 * ImmutableSortedMultiset helper.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.Comparator;
import java.util.function.Function;

public final class FunctionDispatcher2 implements Function {

    public final int kind;
    /**
     * Its required type depends on kind, and a mismatch only shows up as ClassCastException when
     * apply runs.
     */
    public final Object target;

    public FunctionDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return MaterialDynamicColors.l((MaterialDynamicColors) obj2, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.a0((MaterialDynamicColors) obj2, (DynamicScheme) obj);
            default:
                return ImmutableSortedMultiset.g((Comparator) obj2, (Multiset) obj);
        }
    }
}
