/*
 * Continuation for InstanceProcessor.process: it holds an Iterator across a suspension so that the
 * resumed call can continue its iteration, and it re-enters process with itself after storing the
 * resume value.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;

import unnamed.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
   public Iterator iterator;
   public Object result;
   public int label;
   public final InstanceProcessor processor;

   public IteratorContinuation(InstanceProcessor processor, ContinuationImpl completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.processor.process(this);
   }
}
