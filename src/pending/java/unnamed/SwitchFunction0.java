/*
 * Implements a Function0 that makes one of six static calls, chosen by kind; each call receives
 * the two stored objects cast to the types it expects.
 */
package unnamed;

import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.y$e$a$b;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import com.weldedor.android.xmediator.core.nativeads.NativeEventNotifier;

import kotlin.jvm.functions.Function0;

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
    * This two-function constructor always selects kind 3; it takes second before first, and case 3
    * also passes second before first, so the arguments reach the call in the order they were given
    * here.
    */
   public SwitchFunction0(final Function0 second, final Function0 first) {
      this.kind = 3;
      this.second = second;
      this.first = first;
   }

   @Override
   public final Object invoke() {
      // Any kind other than 0 to 4 goes to the default branch, which requires a
      // NativeEventNotifier first and a String second.
      switch (this.kind) {
         case 0:
            // The order of first and second matters, because each case casts them to different
            // types; swapping them fails with ClassCastException.
            return AdTypeLogger.b((AdTypeLogger)this.first, (Function0)this.second);
         case 1:
            return ServiceProvider.a0((UnityAdsModule)this.first, (ServicesRegistry)this.second);
         case 2:
            return com.chartboost.sdk.impl.bh.a((com.chartboost.sdk.impl.q1)this.first, (com.chartboost.sdk.impl.ki)this.second);
         case 3:
            return y$e$a$b.a((Function0)this.second, (Function0)this.first);
         case 4:
            return com.weldedor.android.xmediator.core.internal.df.a((com.weldedor.android.xmediator.core.internal.df)this.first,
               (com.weldedor.android.xmediator.core.internal.a10)this.second);
         default:
            return NativeEventNotifier.a((NativeEventNotifier)this.first, (String)this.second);
      }
   }
}
