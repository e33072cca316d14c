/*
 * Declares a suspending check that takes a NativeAd and a continuation and returns either its
 * result or a suspension marker.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.native_.NativeAd;

import unnamed.SuspendContinuation;

public interface AdPresentationGate {
    Object shouldPresentAd(NativeAd nativeAd, SuspendContinuation continuation);
}
