/*
 * Resume state for WaterfallResultRecorder.record. key keeps a String across the suspension.
 * invokeSuspend saves the result, sets the high bit of label and re-enters record with this
 * object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;
import unnamed.n91;

public final class PayloadContinuation extends n91 {
   public String key;
   public Object result;
   public int label;
   public final WaterfallResultRecorder this$0;

   public PayloadContinuation(WaterfallResultRecorder recorder, n91 completion) {
      super(completion);
      this.this$0 = recorder;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.record((WaterfallResult)null, (l91)this);
   }
}
