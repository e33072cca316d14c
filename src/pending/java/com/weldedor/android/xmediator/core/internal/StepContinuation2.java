/*
 * Resume state for StepRunner.runStep. invokeSuspend saves the result, marks label with its high
 * bit and re-enters runStep with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class StepContinuation2 extends n91 {
   public Object result;
   public int label;
   public final StepRunner this$0;

   public StepContinuation2(StepRunner runner, n91 completion) {
      super(completion);
      this.this$0 = runner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runStep(this);
   }
}
