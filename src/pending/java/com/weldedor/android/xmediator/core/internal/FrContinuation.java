/*
 * Keeps the suspended state of FullscreenAdController.loadInternal, including a saved controller,
 * and resumes that call.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class FrContinuation extends ContinuationImpl {
   public FullscreenAdController savedController;
   public Object result;
   public int label;
   public final FullscreenAdController controller;

   public FrContinuation(FullscreenAdController controller, ContinuationImpl completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Stores the outcome, flags the resumption in the sign bit of label, and re-enters
      // loadInternal with a null second argument.
      return FullscreenAdController.loadInternal(this.controller, null, this);
   }
}
