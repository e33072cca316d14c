/*
 * Continuation for PurchaseReporter.reportPurchase: it holds a ReportedPurchase and a
 * PurchaseSession across suspensions, and it re-enters reportPurchase with a null first argument
 * and itself after storing the resume value.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class PurchaseReportContinuation extends ContinuationImpl {
   public ReportedPurchase purchase;
   public PurchaseSession session;
   public Object result;
   public int label;
   public final PurchaseReporter reporter;

   public PurchaseReportContinuation(PurchaseReporter reporter, ContinuationImpl completion) {
      super(completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.reporter.reportPurchase(null, this);
   }
}
