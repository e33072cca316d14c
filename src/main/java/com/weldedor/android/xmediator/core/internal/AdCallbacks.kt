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

    /**
     * An IAF promise of the format's repository builds its sequence (at show).
     */
    fun onLoadStarted() {}

    /**
     * The sequence follows a load sequence rule; targetFound: the format had an ad to compare the
     * rule with.
     */
    fun onRuleMatched(targetFound: Boolean) {}
}

/**
 * One ad request to an ad repository: started, then resolved when it got its ad.
 */
internal interface RequestMetrics {
    fun start()

    fun resolved()
}
