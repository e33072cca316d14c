package com.weldedor.android.xmediator.core.internal

/**
 * Holds one optional list of integers per ad format.
 */
data class EventsSampling(
    val banner: List<Int>?,
    val interstitial: List<Int>?,
    val rewarded: List<Int>?,
    val appOpen: List<Int>?,
    val native: List<Int>?,
)
