/*
 * Runnable that performs one action on a stored target chosen by kind; kind 1 invokes the target
 * as a no-argument function.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class DispatchRunnable3 implements Runnable {
   // Selects which action run() performs on the target.
   public final int kind;
   public final Object target;

   public DispatchRunnable3(Object obj, int i) {
      this.kind = i;
      this.target = obj;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (this.kind) {
         case 1:
            ((Function0) this.target).invoke();
            return;
         default:
            // Every kind other than 1 throws here, so kind 1 is the only one that completes.
            throw new NoWhenBranchMatchedException();
      }
   }
}
