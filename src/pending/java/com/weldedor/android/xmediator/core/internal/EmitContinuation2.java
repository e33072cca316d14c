/*
 * Continuation for MappingFlowCollector.emit. invokeSuspend stores the resumed value and sets
 * label's high bit as the resume marker. It then re-enters emit with this object, so emit
 * continues from its saved label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;
import unnamed.n91;

public final class EmitContinuation2 extends n91 {
   public Object result;
   public int label;
   public final MappingFlowCollector this$0;

   public EmitContinuation2(MappingFlowCollector collector, l91 completion) {
      super(completion);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
