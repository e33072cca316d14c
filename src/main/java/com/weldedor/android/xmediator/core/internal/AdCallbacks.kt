package com.weldedor.android.xmediator.core.internal

/**
 * The ad repository metrics of one ad format: what its cache and its filler report.
 */
internal interface AdCallbacks {
    fun trackCached(entry: AdapterEntry)

    fun trackRemoved(entry: AdapterEntry, reason: RemovalReason)

    fun trackEmptyPop()

    fun onCycleStarted()

    fun onLoadStarted(placementId: String)

    fun onRetryScheduled(delayMillis: Long)

    fun record(placementId: String, status: FillStatus)
}
