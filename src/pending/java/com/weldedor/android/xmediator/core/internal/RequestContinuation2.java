/*
 * Continuation for ConfigHandler.handle. request and previous keep the request context and a
 * handler across suspension. Resuming records the result, marks label with its high bit and calls
 * handle again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class RequestContinuation2 extends n91 {
   public RequestContext request;
   public ConfigHandler previous;
   public Object result;
   public int label;
   public final ConfigHandler this$0;

   public RequestContinuation2(ConfigHandler handler, n91 completion) {
      super(completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.handle(null, this);
   }
}
