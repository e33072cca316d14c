/*
 * Continuation for ConfigRepository.fetchCdnFallbackConfig: it stores the resume value and
 * re-enters that method with itself, so the fetch continues from its saved label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class CdnFallbackContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ConfigRepository repository;

   public CdnFallbackContinuation(ConfigRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchCdnFallbackConfig(this);
   }
}
