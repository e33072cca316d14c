/*
 * BinaryOperator that merges two ImmutableRangeMap builders by calling combine on the first with
 * the second and returning the result, as a stream combiner would need.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeMap;

import java.util.function.BinaryOperator;

public final class RangeMapBuilderMerger implements BinaryOperator {
    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return ((ImmutableRangeMap.Builder) obj).combine((ImmutableRangeMap.Builder) obj2);
    }
}
