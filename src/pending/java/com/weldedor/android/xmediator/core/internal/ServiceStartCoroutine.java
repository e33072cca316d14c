/*
 * Starts a BackgroundService from a coroutine body. The scope argument and any value passed to
 * create are ignored, so every copy carries only the service.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class ServiceStartCoroutine extends SuspendLambda implements Function2 {
   public final BackgroundService service;

   public ServiceStartCoroutine(BackgroundService service, ContinuationCallback completion) {
      super(2, completion);
      this.service = service;
   }

   @Override
   public final ContinuationCallback create(Object value, ContinuationCallback completion) {
      return new ServiceStartCoroutine(this.service, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ContinuationCallback continuation = (ContinuationCallback) completion;
      // Makes a fresh copy and runs its body at once with Unit, so start is called before invoke
      // returns.
      return new ServiceStartCoroutine(this.service, continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // A failed result is thrown on the line above, in which case start is never reached.
      this.service.start();
      return Unit.INSTANCE;
   }
}
