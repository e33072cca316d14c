/*
 * Trigger that, when fired, starts CreateSessionCoroutine in the SessionService's scope on the
 * service's IO dispatcher, through ch0.f.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.CoroutineContext;

import unnamed.ch0;

public final class ScopeLauncher implements Trigger {
   public final SessionService this$0;

   public ScopeLauncher(SessionService service) {
      this.this$0 = service;
   }

   @Override
   public final void trigger() {
      SessionService service = this.this$0;
      ch0.f(service.scope, (CoroutineContext) service.dependencies.ioDispatcher.getValue(), null, new CreateSessionCoroutine(service, null), 2);
   }
}
