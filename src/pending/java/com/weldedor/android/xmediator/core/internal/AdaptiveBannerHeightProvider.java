/*
 * Pixel height for an adaptive banner of the given width. It returns 0 when the AppLovin adaptive
 * banner toggle is off.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import unnamed.ib4;

public final class AdaptiveBannerHeightProvider implements AdaptiveHeightCalculator {
   @Override
   public final int calculateHeight(int widthPx) {
      if (!XMediatorToggles.INSTANCE.isAppLovinAdaptiveBannerEnabled$com_weldedor_android_xmediator_core()) {
         return 0;
      } else {
         // There are three width bands, and each quotient goes through ib4.b. For example, 728
         // gives 728/8.088889≈90, 468 gives 60 and 320 gives 50. A width of exactly 600 falls in
         // the first band and exactly 450 in the last.
         return widthPx >= 600 ? ib4.b((float)widthPx / 8.088889F) : (widthPx > 450 ? ib4.b((float)widthPx / 7.8F) : ib4.b((float)widthPx / 6.4F));
      }
   }
}
