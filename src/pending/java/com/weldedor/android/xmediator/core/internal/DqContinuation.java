/*
 * Keeps the suspended state of WaterfallRepository.loadWaterfall, which is the ad, the request
 * options, the last result and the resume label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class DqContinuation extends ContinuationImpl {
   public Ad ad;
   public AdRequestOptions requestOptions;
   public Object result;
   public int label;
   public final WaterfallRepository repository;

   public DqContinuation(WaterfallRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label flags a resumption, and loadWaterfall is then re-entered
      // with null arguments plus this object, whose fields hold the saved ad and options.
      this.label |= Integer.MIN_VALUE;
      return WaterfallRepository.loadWaterfall(this.repository, null, null, this);
   }
}
