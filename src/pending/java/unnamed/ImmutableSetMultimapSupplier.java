/*
 * Supplies a new, empty ImmutableSetMultimap builder on each get call, which is the shape a
 * collector's supplier needs.
 */
package unnamed;

import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.Supplier;

public final class ImmutableSetMultimapSupplier implements Supplier {
   @Override
   public final Object get() {
      return ImmutableSetMultimap.builder();
   }
}
