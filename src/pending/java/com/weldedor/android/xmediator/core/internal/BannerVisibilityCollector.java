/*
 * Suspend lambda fed with Boolean visibility values. Each value gets its own instance through
 * create, and running that instance only writes a debug line under the banner tag with the
 * visibility it received, then completes with Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class BannerVisibilityCollector extends SuspendLambda implements Function2 {
   public boolean value;

   public BannerVisibilityCollector(Continuation completion) {
      super(2, completion);
   }

   /**
    * Appends the boolean to the fixed prefix, for example "...: true".
    */
   public static final String visibilityMessage(boolean visible) {
      return LogStrings.concat("Banner lifecycle handler - Received visibility change: ", visible);
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      BannerVisibilityCollector collector = new BannerVisibilityCollector(completion);
      // A null input throws on unboxing.
      collector.value = (Boolean) input;
      return collector;
   }

   @Override
   public final Object invoke(Object input, Object completion) {
      return ((BannerVisibilityCollector) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean visible = this.value;
      XMediatorLogger logger = XMediatorLogger.INSTANCE;
      // The message is built only if the logger evaluates the lambda.
      logger.debug_brL6HTI(BannerLogTags.TAG, () -> visibilityMessage(visible));
      return Unit.INSTANCE;
   }
}
