package com.drabenex.xmediator.core.domain.segmentation.stats

/**
 * Session stats summed over the sessions a report covers: durations, impressions and eCPM sums
 * per format, and closes with their durations for the fullscreen formats.
 */
internal data class SessionStatsReport(
    val sessions: Int,
    val activeDuration: Long,
    val totalDuration: Long,
    val bannerImpressions: Int,
    val interstitialImpressions: Int,
    val rewardedImpressions: Int,
    val appOpenImpressions: Int,
    val nativeImpressions: Int,
    val bannerEcpmSum: Double,
    val interstitialEcpmSum: Double,
    val rewardedEcpmSum: Double,
    val appOpenEcpmSum: Double,
    val nativeEcpmSum: Double,
    val interstitialCloses: Int,
    val rewardedCloses: Int,
    val appOpenCloses: Int,
    val interstitialDuration: Long,
    val rewardedDuration: Long,
    val appOpenDuration: Long,
)
