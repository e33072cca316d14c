/*
 * Suspend lambda that turns a failure name into an error enum value, logs it, and tells the
 * banner's pending load callback that loading failed. create copies the presenter and error name
 * into a new instance bound to the given continuation, and invoke runs that instance straight
 * through invokeSuspend, which returns Unit without suspending.
 */
package unnamed;

import com.hyprmx.android.sdk.banner.HyprMXBannerView;
import com.hyprmx.android.sdk.core.HyprMXErrors;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlacementFailureCoroutine extends SuspendLambda implements Function2 {
   public final String errorName;
   public final HyprMXBannerPresenter host;

   public PlacementFailureCoroutine(HyprMXBannerPresenter host, String errorName, ContinuationCallback completion) {
      super(2, completion);
      this.errorName = errorName;
      this.host = host;
   }

   @Override
   public final ContinuationCallback create(Object value, ContinuationCallback completion) {
      return (ContinuationCallback)(new PlacementFailureCoroutine(this.host, this.errorName, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PlacementFailureCoroutine)this.create(scope, (ContinuationCallback)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before any banner work happens.
      ResultKt.throwOnFailure(result);
      HyprMXErrors error;
      try {
         // Names that match no enum constant map to UNKNOWN instead of throwing.
         error = HyprMXErrors.valueOf(this.errorName);
      } catch (IllegalArgumentException ex) {
         error = HyprMXErrors.UNKNOWN;
      }

      BannerBridge bridge = this.host.bannerHolder;
      // Without a banner holder, nothing is logged and no callback runs.
      if (bridge != null) {
         HyprMXBannerView bannerView = bridge.bannerView;
         HyprMXLog.e("HyprMXBannerView", "Placement failed to load with error " + error);
         Function1 callback = bannerView.result;
         if (callback != null) {
            // Passing FALSE tells the waiting caller that the load did not succeed.
            callback.invoke(Boolean.FALSE);
         }

         // Clearing the callback after it runs means a later failure will not call the same
         // callback again.
         bannerView.result = null;
      }

      return Unit.INSTANCE;
   }
}
