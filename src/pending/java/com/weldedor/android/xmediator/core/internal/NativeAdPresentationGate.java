package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.native_.NativeAd;

import unnamed.ContinuationCallback;

/**
 * Suspending check, through a continuation, of whether a given native ad should be presented.
 */
public interface NativeAdPresentationGate {
    Object shouldPresentAd(NativeAd nativeAd, ContinuationCallback continuationCallback);
}
