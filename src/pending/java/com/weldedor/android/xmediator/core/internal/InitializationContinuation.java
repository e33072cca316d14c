/*
 * Continuation for SdkBootstrap.initialize: settings, success, gateResolver and application hold
 * that method's values across suspensions, while result and label record the resume value and
 * where to continue.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.domain.core.Either;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver;

import unnamed.ContinuationImpl;

public final class InitializationContinuation extends ContinuationImpl {
   public InitSettings settings;
   public Either.Success success;
   public HealthCheckGateResolver gateResolver;
   public Application application;
   public Object result;
   public int label;
   public final SdkBootstrap bootstrap;

   public InitializationContinuation(SdkBootstrap bootstrap, ContinuationImpl completion) {
      super(completion);
      this.bootstrap = bootstrap;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      // On resume, settings and success are passed as null, so this continuation's fields are the
      // only way those values reach the resumed call.
      return SdkBootstrap.initialize(this.bootstrap, (InitSettings) null, (Either.Success) null, this);
   }
}
