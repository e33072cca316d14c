/*
 * Saved state for WaterfallRequestHub.requestWaterfall. The fields from waterfallRequest through
 * isTest carry the request's inputs and intermediate values across each suspension point. result
 * holds the last resumed value, and label holds the step to resume at.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.List;
import java.util.Map;

import unnamed.n91;

public final class AdRequestContinuation extends n91 {
   public WaterfallRequest waterfallRequest;
   public MediationConfig config;
   public RequestOptions options;
   public CustomProperties customProperties;
   public Map extras;
   public List adapters;
   public String placementId;
   public AdType adType;
   public RequestContext provider;
   public AdSource adSource;
   public String requestId;
   public UserProperties userProperties;
   public TimeSource timeSource;
   public boolean isFirst;
   public boolean isTest;
   public Object result;
   public int label;
   public final WaterfallRequestHub this$0;

   public AdRequestContinuation(WaterfallRequestHub hub, n91 completion) {
      super(completion);
      this.this$0 = hub;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The high bit of label marks this object as resuming. requestWaterfall is then re-entered
      // with null arguments and this continuation, and its saved fields supply the state.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.requestWaterfall(null, null, null, null, null, this);
   }
}
