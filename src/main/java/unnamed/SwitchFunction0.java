package unnamed;

import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * kind selects the static call, and first and second are cast to that branch's types. A mismatched
 * pair throws a ClassCastException.
 */
public final class SwitchFunction0 implements Function0 {
   public final Object first;
   public final Object second;
   public final int kind;

   public SwitchFunction0(final int kind, final Object first, final Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * This constructor always uses kind 3 (a Moloco case, not in the build: invoke throws). It takes
    * second before first.
    */
   public SwitchFunction0(final Function0 second, final Function0 first) {
      this.kind = 3;
      this.second = second;
      this.first = first;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return AdTypeLogger.Companion.infoMessage((AdTypeLogger)this.first, (Function0)this.second);
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
