/*
 * Supplies a message for a Throwable lazily, building it only when invoke is called. Mode 0 gives
 * the memory sampler's PSS failure text, and any other mode gives the generic throwable
 * description.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ErrorMessageSupplier implements Function0 {
   public final int mode;
   public final Throwable thr;

   public ErrorMessageSupplier(Throwable thr, int mode) {
      this.mode = mode;
      this.thr = thr;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Throwable thr = this.thr;
      // the mode selects which message this supplier builds
      switch (mode) {
      case 0:
         String message = MemorySampler.pssFailureMessage(thr);
         return message;
      default:
         return ThrowableMessages.describe(thr);
      }
   }
}
