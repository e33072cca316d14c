/*
 * A no-argument function that hands its stored string to one of two static helpers chosen by the
 * id. Id 0 goes to RewardedAdsProxy and any other id goes to the second helper.
 */
package unnamed;

import com.weldedor.android.xmediator.unityproxy.fullscreen.RewardedAdsProxy;

import kotlin.jvm.functions.Function0;

public final class RewardedStringFunction implements Function0 {
   public final int id;
   public final String unbound;

   public RewardedStringFunction(String unbound, int id) {
      this.id = id;
      this.unbound = unbound;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      String unbound = this.unbound;
      switch(id) {
         case 0:
            return RewardedAdsProxy.c(unbound);
         default:
            return com.weldedor.android.xmediator.core.internal.cm.e(unbound);
      }
   }
}
