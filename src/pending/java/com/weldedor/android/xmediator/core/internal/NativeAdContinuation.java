/*
 * Resumes NativeAutoRefresher.loadAutorefreshAd after a suspension: invokeSuspend stores the
 * delivered result and re-enters that method with this object, which also carries its label and a
 * NativeAd between steps.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.native_.NativeAd;

import unnamed.BaseContinuation;

public final class NativeAdContinuation extends BaseContinuation {
    public NativeAd L$0;
    public Object result;
    public int label;
    public final NativeAutoRefresher owner;

    public NativeAdContinuation(NativeAutoRefresher owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspend function is resumed through this continuation.
        this.label |= 0x80000000;
        return this.owner.loadAutorefreshAd(null, this);
    }
}
