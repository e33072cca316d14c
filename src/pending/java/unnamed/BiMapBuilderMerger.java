/*
 * BinaryOperator over ImmutableBiMap builders that returns the result of combining the second
 * builder into the first.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;

import java.util.function.BinaryOperator;

public final class BiMapBuilderMerger implements BinaryOperator {
    @Override // java.util.function.BiFunction
    public final Object apply(Object builder, Object builder2) {
        return ((ImmutableBiMap.Builder) builder).combine((ImmutableBiMap.Builder) builder2);
    }
}
