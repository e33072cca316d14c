/*
 * Continuation for PurchaseRepository.addPurchase: it holds a ReportedPurchase across a suspension
 * and re-enters addPurchase with a null purchase and itself after storing the resume value.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class AddPurchaseContinuation extends ContinuationImpl {
   public ReportedPurchase purchase;
   public Object result;
   public int label;
   public final PurchaseRepository repository;

   public AddPurchaseContinuation(PurchaseRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.repository.addPurchase((ReportedPurchase) null, this);
   }
}
