/*
 * Lazy value whose result depends on kind. Kind 1 formats a BannerImpressionTracker log from the
 * tracker and a Function0.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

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
      case 1:
         return ((BannerImpressionTracker)first).formatLogMessage((Function0)second);
      default:
         throw new NoWhenBranchMatchedException();
      }
   }
}
