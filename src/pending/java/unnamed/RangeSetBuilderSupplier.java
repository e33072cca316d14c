/*
 * A Supplier whose get returns a fresh ImmutableRangeSet builder on each call.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;

import java.util.function.Supplier;

public final class RangeSetBuilderSupplier implements Supplier {
    public RangeSetBuilderSupplier() {
    }

    @Override
    public Object get() {
        return ImmutableRangeSet.builder();
    }
}
