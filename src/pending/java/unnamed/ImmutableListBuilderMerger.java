/*
 * Merges two Guava ImmutableList builders, which is the shape a collector's combiner needs: the
 * second builder's elements are added to the first through combine, and the first is returned.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.function.BinaryOperator;

public final class ImmutableListBuilderMerger implements BinaryOperator {
   @Override
   public final Object apply(final Object first, final Object second) {
      ImmutableList.Builder firstBuilder = (ImmutableList.Builder)first;
      ImmutableList.Builder secondBuilder = (ImmutableList.Builder)second;
      return firstBuilder.combine(secondBuilder);
   }
}
