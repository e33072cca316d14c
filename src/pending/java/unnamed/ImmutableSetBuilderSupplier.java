/*
 * Supplies a fresh ImmutableSet builder on every get() call, so callers never share builder state.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.function.Supplier;

public final class ImmutableSetBuilderSupplier implements Supplier {
  @Override
  public final Object get() {
    return ImmutableSet.builder();
  }
}
