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

    /**
     * The tracker of one ad request to the format's repository.
     */
    fun newRequestMetrics(): RequestMetrics
}

/**
 * One ad request to an ad repository: started, then resolved when it got its ad.
 */
internal interface RequestMetrics {
    fun start()

    fun resolved()
}
