/*
 * Wraps a zero-argument function so that calling it never lets a failure escape. Any Throwable
 * thrown by the action is passed to AdUtils.logError, any failure during that logging is also
 * swallowed, and Unit is returned in every case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeInvoker extends ArityFunction implements Function0 {
   public final Function0 action;

   public SafeInvoker(Function0 action) {
      super(0);
      this.action = action;
   }

   @Override
   public final Object invoke() {
      // Catching Throwable also catches Errors such as OutOfMemoryError, and the action's own
      // return value is discarded.
      try {
         this.action.invoke();
      } catch (Throwable error) {
         try {
            AdUtils.logError(error);
            Unit ignored = Unit.INSTANCE;
         } catch (Throwable reportError) {
            // failures while reporting are ignored
         }
      }

      return Unit.INSTANCE;
   }
}
