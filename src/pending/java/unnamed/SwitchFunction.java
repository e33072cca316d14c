/*
 * Function1 that routes its argument to one of three static calls chosen by selector.
 */
package unnamed;

import android.net.Uri;

import com.appsflyer.internal.AFd1ySDK;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {
   public final int selector;

   public SwitchFunction(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object value) {
      // Selector 0 expects a Uri, 1 an AFd1ySDK, and any other value, negatives included, the
      // third type; an argument of the wrong type throws ClassCastException.
      switch (this.selector) {
         case 0:
            return com.chartboost.sdk.internal.clickthrough.b.a((Uri)value);
         case 1:
            return AFd1ySDK.M((AFd1ySDK)value);
         default:
            return MraidActivity.a((com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c)value);
      }
   }
}
