package com.drabenex.xmediator.core.domain.native_

import android.view.View

/**
 * What an adapter rendered: the ad's view, and which components the ad filled.
 */
data class NativeAdapterView(
    val nativeAdView: View,
    val availableComponents: Set<NativeComponent>,
)
