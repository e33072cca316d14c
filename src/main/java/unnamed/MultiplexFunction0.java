package unnamed;

/**
 * Zero-argument dispatcher. The type picks the branch, and target is cast to whatever that branch
 * needs.
 */
public final class MultiplexFunction0 implements kotlin.jvm.functions.Function0 {
   public final int type;
   public final java.lang.Object target;

   public MultiplexFunction0(final java.lang.Object target, final int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final java.lang.Object invoke() {
      switch(this.type) {
         case 4:
            // Only builds a log string. The event's own toString supplies the text.
            return (java.lang.Object)("Collecting event: " + ((com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent)this.target));
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
