/*
 * Continuation for CmpConsentManager.applyConsent: it keeps a CmpConsent across a suspension,
 * stores the resume value, and re-enters applyConsent with a null consent and itself, continuing
 * from the saved label.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.cmp.CmpConsentManager;

import unnamed.ContinuationImpl;

public final class CmpConsentContinuation extends ContinuationImpl {
   public CmpConsent consent;
   public Object result;
   public int label;
   public final CmpConsentManager manager;

   public CmpConsentContinuation(CmpConsentManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.manager.applyConsent((CmpConsent) null, this);
   }
}
