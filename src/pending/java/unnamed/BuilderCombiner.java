/*
 * A BinaryOperator that merges the second ImmutableMap builder into the first through combine and
 * returns the result.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.function.BinaryOperator;

public final class BuilderCombiner implements BinaryOperator {
    @Override
    public final Object apply(Object o, Object o2) {
        return ((ImmutableMap.Builder) o).combine((ImmutableMap.Builder) o2);
    }
}
