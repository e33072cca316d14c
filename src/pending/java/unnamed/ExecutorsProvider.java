/*
 * A Firebase Provider that returns the result of ExecutorsRegistrar.b on each get.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class ExecutorsProvider implements Provider {
   @Override
   public final Object get() {
      return ExecutorsRegistrar.b();
   }
}
