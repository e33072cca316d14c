/*
 * A no-argument function that hands its stored string, fixed at construction, to one of two static
 * helpers. Id 0 calls InterstitialAdsProxy and every other id calls the second helper.
 */
package unnamed;

import com.weldedor.android.xmediator.unityproxy.fullscreen.InterstitialAdsProxy;

import kotlin.jvm.functions.Function0;

public final class StringSupplier2 implements Function0 {
   public final int id;
   public final String unbound;

   public StringSupplier2(String unbound, int id) {
      this.id = id;
      this.unbound = unbound;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      String unbound = this.unbound;
      switch(id) {
         case 0:
            return InterstitialAdsProxy.e(unbound);
         default:
            return com.weldedor.android.xmediator.core.internal.lz.e(unbound);
      }
   }
}
