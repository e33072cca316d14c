/*
 * Coroutine block that reports a closed event to a banner listener. create copies the controller
 * into a fresh instance for each launch. invoke builds that instance and runs invokeSuspend with
 * Unit. invokeSuspend rethrows a failed result before it touches any state.
 */
package unnamed;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.banner.HyprMXBannerListener;
import com.hyprmx.android.sdk.banner.HyprMXBannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdClosedNotifier extends SuspendLambda implements Function2 {
   public final HyprMXBaseViewController controller;

   public AdClosedNotifier(HyprMXBaseViewController controller, Continuation completion) {
      super(2, completion);
      this.controller = controller;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AdClosedNotifier(this.controller, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((AdClosedNotifier)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Either the holder or the listener may be missing; in both cases nothing is called and Unit
      // is still returned.
      BannerHolder holder = this.controller.m.f;
      if (holder != null) {
         HyprMXBannerView bannerView = holder.bannerView;
         HyprMXBannerListener listener = bannerView.getListener();
         if (listener != null) {
            listener.onAdClosed(bannerView);
         }
      }

      return Unit.INSTANCE;
   }
}
