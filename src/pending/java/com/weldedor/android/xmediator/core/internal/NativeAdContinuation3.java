/*
 * Continuation object for NativeAd.show. Its fields keep the native ad, the view and the presenter
 * between suspensions. On resume it stores the result, sets the sign bit of state, and re-enters
 * show with null placeholders and itself, so that show can continue from the saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.NativeView;
import com.drabenex.xmediator.core.domain.native_.NativeAd;

public final class NativeAdContinuation3 extends unnamed.ContinuationImpl {
    public NativeAd nativeAd;
    public NativeView nativeView;
    public NativeShowListener presenter;
    public final NativeAd nativeAdSource;
    public Object result;
    public int state;

    public NativeAdContinuation3(NativeAd nativeAd, unnamed.ContinuationCallback continuation) {
        super(continuation);
        this.nativeAdSource = nativeAd;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The null arguments are placeholders; the values needed to continue are held on this
        // object.
        return this.nativeAdSource.show(null, null, null, null, null, this);
    }
}
