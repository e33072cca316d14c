/*
 * Suspend lambda that calls flusher.flush() once when run and then completes with Unit. create and
 * invoke each build a new instance bound to the same flusher, so it can be launched any number of
 * times.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class FlushCoroutine extends SuspendLambda implements Function2 {
   public final EventFlusher flusher;

   public FlushCoroutine(EventFlusher flusher, Continuation completion) {
      super(2, completion);
      this.flusher = flusher;
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      return new FlushCoroutine(this.flusher, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is ignored, and the new instance runs at once.
      return new FlushCoroutine(this.flusher, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume value is rethrown here, so flush is skipped.
      ResultKt.throwOnFailure(result);
      this.flusher.flush();
      return Unit.INSTANCE;
   }
}
