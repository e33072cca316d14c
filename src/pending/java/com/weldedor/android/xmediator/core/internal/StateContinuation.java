/*
 * Continuation for SegmentationConfigReader.read. Resuming stores the result, marks label with its
 * high bit and calls read again with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class StateContinuation extends n91 {
   public Object result;
   public int label;
   public final SegmentationConfigReader this$0;

   public StateContinuation(SegmentationConfigReader reader, n91 completion) {
      super(completion);
      this.this$0 = reader;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.read(this);
   }
}
