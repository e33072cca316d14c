/*
 * BinaryOperator that merges the second ImmutableListMultimap.Builder into the first through
 * Guava's combine and returns what combine returns. Any other argument type throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;

import java.util.function.BinaryOperator;

public final class ImmutableListMultimapCombiner implements BinaryOperator {
    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return ((ImmutableListMultimap.Builder) obj).combine((ImmutableListMultimap.Builder) obj2);
    }
}
