/*
 * Continuation for AnalyticsServiceHelper.scanContext. context and iterator keep the scan position
 * across suspensions. Resuming saves the result, sets label's high bit and re-enters scanContext
 * with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;

import java.util.Iterator;

import unnamed.n91;

public final class ContextScanContinuation extends n91 {
   public Context context;
   public Iterator iterator;
   public Object result;
   public int label;
   public final AnalyticsServiceHelper this$0;

   public ContextScanContinuation(AnalyticsServiceHelper helper, n91 completion) {
      super(completion);
      this.this$0 = helper;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.scanContext(null, null, this);
   }
}
