/*
 * A binary operator that merges two ImmutableSortedMap builders by combining the second into the
 * first. It returns the builder that combine returns.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMap;

import java.util.function.BinaryOperator;

public final class ImmutableSortedMapMerger implements BinaryOperator {
    public ImmutableSortedMapMerger() {
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return ((ImmutableSortedMap.Builder) obj).combine((ImmutableSortedMap.Builder) obj2);
    }
}
