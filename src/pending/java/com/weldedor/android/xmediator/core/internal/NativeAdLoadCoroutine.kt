/*
 * Loads the native ad through the autorefresh manager, then asks the manager to refresh.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.native_.NativeAd

internal suspend fun NativeAdLoadCoroutine(
    loader: NativeAutorefreshManager,
    nativeAd: NativeAd,
) {
    loader.loadAutorefreshAd(nativeAd)
    loader.refreshNativeAd()
}
