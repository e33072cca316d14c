/*
 * A suspend block that ends the controller's Open Measurement session. It logs the call, finishes
 * the AdSession if one is held, and then clears both the session's adSession and the scope's job,
 * so a later run finds nothing left to finish. Every level of the chain may be null, and a missing
 * level skips everything beneath it.
 */
package unnamed;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.utility.HyprMXLog;
import com.iab.omid.library.jungroup.adsession.AdSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OmSessionEndCoroutine extends SuspendBlock implements Function2 {
   public final HyprMXBaseViewController controller;

   public OmSessionEndCoroutine(HyprMXBaseViewController controller, TaskContinuation continuation) {
      super(2, continuation);
      this.controller = controller;
   }

   @Override
   public final TaskContinuation create(Object value, TaskContinuation continuation) {
      return new OmSessionEndCoroutine(this.controller, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Creates a fresh instance for the given continuation and runs its body at once, with Unit
      // as the result.
      return ((OmSessionEndCoroutine)this.create(scope, (TaskContinuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      HyprMXLog.d("HyprMXBaseViewController", "endOMSession");
      AdSessionScope sessionScope = this.controller.g;
      if (sessionScope != null) {
         OpenMeasurementJsSession session = sessionScope.job;
         if (session != null) {
            AdSession adSession = session.adSession;
            if (adSession != null) {
               adSession.finish();
            }

            // Cleared even when no AdSession was present, so the session never keeps a finished
            // one.
            session.adSession = null;
         }

         // The scope drops its job only after the inner session has been finished and cleared.
         sessionScope.job = null;
      }

      return Unit.INSTANCE;
   }
}
