/*
 * Supplies a new, empty LinkedHashMultiset on every get; the multiset keeps elements in the order
 * they were first inserted.
 */
package unnamed;

import com.google.common.collect.LinkedHashMultiset;

import java.util.function.Supplier;

public final class MultisetSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return LinkedHashMultiset.create();
    }
}
