/*
 * Two-argument suspend lambda that receives a Boolean, stores it, and returns it unchanged when
 * run. create makes a fresh instance for each input so each run has its own value, and invoke
 * creates that instance and runs it at once.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class BooleanCollector extends SuspendLambda implements Function2 {
   public boolean value;

   public BooleanCollector(Continuation completion) {
      super(2, completion);
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      BooleanCollector collector = new BooleanCollector(completion);
      // Unboxing throws on a null input, and the cast throws on a non-Boolean input.
      collector.value = (Boolean) input;
      return collector;
   }

   @Override
   public final Object invoke(Object input, Object completion) {
      return ((BooleanCollector) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the resume value carries a failure, before the value is returned.
      ResultKt.throwOnFailure(result);
      return this.value;
   }
}
