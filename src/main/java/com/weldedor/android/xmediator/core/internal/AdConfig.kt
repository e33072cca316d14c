package com.weldedor.android.xmediator.core.internal

/**
 * The ad repository's load sequences for each fullscreen type (none when the answer has none).
 */
internal data class AdConfig(
    val interstitials: List<AdSequence>?,
    val rewarded: List<AdSequence>?,
    val appOpen: List<AdSequence>?,
)
