/*
 * Lazy value whose result depends on kind. Kind 0 builds a purchase error message from a String
 * and an Exception. Kind 1 formats a BannerImpressionTracker log from the tracker and a Function0.
 * Any other kind builds onAdRevenuePaid text from an mv9 and a HashMap of extras.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import unnamed.lj8;
import unnamed.mv9;

public final class DeferredAction implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredAction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0:
         return PurchaseRepository.updatePurchaseErrorMessage((String)first, (Exception)second);
      case 1:
         return BannerImpressionTracker.formatLog((BannerImpressionTracker)first, (Function0)second);
      default: {
         // Every kind other than 0 and 1 lands here, so first and second must be an mv9 and a
         // HashMap or the casts throw ClassCastException.
         mv9 adapter = (mv9)first;
         HashMap mergedExtras = (HashMap)second;
         lj8 companion = mv9.n;
         return adapter.a() + " onAdRevenuePaid mergedExtras: " + mergedExtras;
      }
      }
   }
}
