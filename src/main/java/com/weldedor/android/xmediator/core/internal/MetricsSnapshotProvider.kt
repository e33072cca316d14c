package com.weldedor.android.xmediator.core.internal

/**
 * Gives the ad repository metrics taken so far, or null when none are taken.
 */
internal interface MetricsSnapshotProvider {
    fun snapshot(): MetricsSnapshot?
}

/**
 * The ad repository metrics at snapshotTime, uptimeMillis after they started, by ad format.
 */
internal data class MetricsSnapshot(
    val snapshotTime: Long,
    val uptimeMillis: Long,
    val sections: Map<AdFormat, MetricsSection>,
)

/**
 * What one ad format's cache and filler did: the ads now cached; the ads added, used (popped),
 * expired and dropped (evicted) with the eCPM of those added and of those dropped; the loads
 * started and how they ended; the retries scheduled and their longest delay; the pops of an empty
 * cache; the ad requests and the longest wait of a resolved one.
 */
internal data class MetricsSection(
    val cacheCount: Long,
    val adsAdded: Long,
    val adsUsed: Long,
    val adsExpired: Long,
    val adsDropped: Long,
    val ecpmAvg: Double?,
    val ecpmMax: Double?,
    val ecpmMin: Double?,
    val ecpmLostAvg: Double?,
    val attempts: Long,
    val fills: Long,
    val noFills: Long,
    val failures: Long,
    val retryActivations: Long,
    val retryDelayMaxMs: Long,
    val emptyAttempts: Long,
    val requests: Long,
    val resolutionWaitMaxMs: Long,
)
