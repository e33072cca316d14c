/*
 * Consumer whose only effect is Guava's checkNotNull: a null argument throws NullPointerException,
 * and any other value is ignored.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NonNullConsumer implements Consumer {
   @Override
   public void accept(Object reference) {
      Preconditions.checkNotNull(reference);
   }
}
