/*
 * Continuation for ConsentRepository.resolveConsent: it keeps a ConsentInformation across a
 * suspension, stores the resume value, and re-enters resolveConsent with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.ConsentInformation;

import unnamed.ContinuationImpl;

public final class ConsentContinuation extends ContinuationImpl {
   public ConsentInformation consentInformation;
   public Object result;
   public int label;
   public final ConsentRepository repository;

   public ConsentContinuation(ConsentRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      // A label of 2 reaches resolveConsent as 0x80000002.
      return this.repository.resolveConsent(this);
   }
}
