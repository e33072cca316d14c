/*
 * Saved state for InitFallbackCache.load. On resume it records the result, sets the high bit of
 * label and calls load again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class StageContinuation extends n91 {
   public Object result;
   public int label;
   public final InitFallbackCache this$0;

   public StageContinuation(InitFallbackCache cache, n91 completion) {
      super(completion);
      this.this$0 = cache;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.load(this);
   }
}
