/*
 * Continuation for NativeAd.load that holds the ad. On resume it stores the result, sets label's
 * top bit as the resume flag, and calls load on that ad with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.native_.NativeAd;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class NativeAdLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeAd ad;

    public NativeAdLoadContinuation(NativeAd nativeAd, ContinuationCallback step2) {
        super(step2);
        this.ad = nativeAd;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.ad.load(this);
    }
}
