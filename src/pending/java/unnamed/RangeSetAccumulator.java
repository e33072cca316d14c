/*
 * A BiConsumer that adds one range to an immutable range set builder, in the shape a collector's
 * accumulator takes.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class RangeSetAccumulator implements BiConsumer {
    @Override
    public final void accept(Object builder, Object range) {
        ((ImmutableRangeSet.Builder) builder).add((Range) range);
    }
}
