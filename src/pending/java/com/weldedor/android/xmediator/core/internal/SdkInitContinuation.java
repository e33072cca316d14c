/*
 * Continuation for SdkInitializer.initialize: it keeps a Map across a suspension and re-enters
 * initialize with a null first argument and itself after storing the resume value.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.ContinuationImpl;

public final class SdkInitContinuation extends ContinuationImpl {
   public Map map;
   public Object result;
   public int label;
   public final SdkInitializer initializer;

   public SdkInitContinuation(SdkInitializer initializer, ContinuationImpl completion) {
      super(completion);
      this.initializer = initializer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.initializer.initialize(null, this);
   }
}
