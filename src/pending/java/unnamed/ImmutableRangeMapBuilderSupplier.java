/*
 * Supplier that returns a new, empty Guava ImmutableRangeMap.Builder on every call.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeMap;

import java.util.function.Supplier;

public final class ImmutableRangeMapBuilderSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return ImmutableRangeMap.builder();
    }
}
