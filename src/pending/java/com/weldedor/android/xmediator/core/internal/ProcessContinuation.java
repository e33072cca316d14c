/*
 * Continuation for ImpressionMetricsReporter.process. session keeps the SessionSnapshot across
 * suspension. On resume it stores the result, sets label's high bit and calls process again with
 * nulls and this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;
import unnamed.n91;

public final class ProcessContinuation extends n91 {
   public SessionSnapshot session;
   public Object result;
   public int label;
   public final ImpressionMetricsReporter this$0;

   public ProcessContinuation(ImpressionMetricsReporter reporter, n91 completion) {
      super(completion);
      this.this$0 = reporter;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.process((SessionSnapshot)null, (ImpressionData)null, (l91)this);
   }
}
