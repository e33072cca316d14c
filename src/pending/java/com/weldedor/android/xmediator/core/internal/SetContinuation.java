/*
 * Continuation for WaterfallCache.pruneCache. items and ordered keep the sets across the
 * suspension. invokeSuspend saves the result, marks label with its high bit and re-enters
 * pruneCache with this object in place of the original arguments.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.n91;

public final class SetContinuation extends n91 {
   public Set items;
   public LinkedHashSet ordered;
   public Object result;
   public int label;
   public final WaterfallCache this$0;

   public SetContinuation(WaterfallCache cache, n91 completion) {
      super(completion);
      this.this$0 = cache;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.pruneCache((Set) null, (n91) this);
   }
}
