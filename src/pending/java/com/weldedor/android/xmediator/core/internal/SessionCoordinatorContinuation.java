/*
 * Continuation for SessionCoordinator.coordinate: it stores the resume value and re-enters
 * coordinate with a null first argument and itself, so the call continues from its saved label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SessionCoordinatorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SessionCoordinator coordinator;

   public SessionCoordinatorContinuation(SessionCoordinator coordinator, ContinuationImpl completion) {
      super(completion);
      this.coordinator = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.coordinator.coordinate(null, this);
   }
}
