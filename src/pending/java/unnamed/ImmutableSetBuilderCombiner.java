/*
 * Binary operator that merges the second ImmutableSet builder into the first through combine and
 * returns the merged builder, the shape a collector's combiner takes.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.function.BinaryOperator;

public final class ImmutableSetBuilderCombiner implements BinaryOperator {
    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return ((ImmutableSet.Builder) obj).combine((ImmutableSet.Builder) obj2);
    }
}
