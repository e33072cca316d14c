/*
 * Carries a success value, a NativeView holder and a NativeAdState across suspension, alongside
 * the resumed result and label.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.NativeView;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.native_.NativeAd;

import unnamed.ib0;
import unnamed.kb0;

/**
 * Continuation for [NativeAd.loadAndRender].
 */
public final class NativeAdContinuation2 extends kb0 {

    public Either.Success success;
    public NativeView holder;
    public NativeAdState state;
    public Object result;
    public int label;
    public final NativeAd owner;

    public NativeAdContinuation2(NativeAd nativeAd, ib0 continuation) {
        super(continuation);
        this.owner = nativeAd;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // All seven leading arguments are null on re-entry; only this object, with label's top bit
        // now set, is passed along.
        return owner.loadAndRender(null, null, null, null, null, null, null, this);
    }
}
