/*
 * Suspend-lambda body that reports an ad impression for one placement. It logs the id, gets or
 * creates the placement through the coordinator, and forwards the impression to that placement's
 * show listener if one is set. create and invoke each build a fresh instance with the same
 * placement id and coordinator plus the new continuation; invoke then runs that instance at once.
 */
package unnamed;

import com.hyprmx.android.sdk.placement.HyprMXShowListener;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdImpressionCoroutine extends CoroutineLambda implements Function2 {
   public final String placementId;
   public final PlacementCoordinator placementRepository;

   public AdImpressionCoroutine(final String placementId, final PlacementCoordinator placementRepository, final ContinuationCallback continuation) {
      // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
      super(2, continuation);
      this.placementId = placementId;
      this.placementRepository = placementRepository;
   }

   @Override
   public final ContinuationCallback create(final Object value, final ContinuationCallback continuation) {
      return new AdImpressionCoroutine(this.placementId, this.placementRepository, continuation);
   }

   @Override
   public final Object invoke(final Object scope, final Object continuation) {
      return (new AdImpressionCoroutine(this.placementId, this.placementRepository, (ContinuationCallback)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      ResultChecks.checkResult(result);
      String placementId = this.placementId;
      HyprMXLog.d("PlacementController", "onAdImpression - " + placementId);
      PlacementImpl placement = this.placementRepository.getOrCreatePlacement(placementId);
      HyprMXShowListener showListener = placement.showListener;
      // Without a listener the impression is only logged, but the placement is still created if it
      // was absent.
      if (showListener != null) {
         showListener.onAdImpression(placement);
      }

      // Returns Unit directly, so the body completes without suspending.
      return Unit.INSTANCE;
   }
}
