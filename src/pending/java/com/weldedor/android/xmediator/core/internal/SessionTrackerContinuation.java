/*
 * Continuation for SessionTracker.trackSession: it stores the resume value and re-enters
 * trackSession with itself so that the call continues from its saved label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SessionTrackerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SessionTracker tracker;

   public SessionTrackerContinuation(SessionTracker tracker, ContinuationImpl completion) {
      super(completion);
      this.tracker = tracker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      // trackSession reads result and label from this object; for example, a label of 1 arrives as
      // 0x80000001 after the OR above.
      return this.tracker.trackSession(this);
   }
}
