/*
 * Guava Function that returns a new iterator over any Iterable input; any other input throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

public final class IteratorFunction implements Function {
   @Override
   public final Object apply(Object input) {
      return ((Iterable)input).iterator();
   }
}
