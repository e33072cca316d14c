package com.weldedor.android.xmediator.core.internal

/**
 * Holds one optional list of sampled event kinds per ad format.
 */
internal data class EventsSampling(
    val banner: List<AdEvent>?,
    val interstitial: List<AdEvent>?,
    val rewarded: List<AdEvent>?,
    val appOpen: List<AdEvent>?,
    val native: List<AdEvent>?,
)
