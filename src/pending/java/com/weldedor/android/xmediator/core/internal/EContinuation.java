/*
 * Resumes InitializationCoordinator.applyDebugConfig after a suspension, keeping only the result
 * and label besides the coordinator.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class EContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final InitializationCoordinator coordinator;

   public EContinuation(InitializationCoordinator coordinator, ContinuationImpl completion) {
      super(completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label flags a resumption when applyDebugConfig receives this continuation
      // again.
      this.label |= Integer.MIN_VALUE;
      return this.coordinator.applyDebugConfig(this);
   }
}
