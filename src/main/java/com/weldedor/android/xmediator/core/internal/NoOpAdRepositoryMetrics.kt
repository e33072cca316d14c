/*
 * Stands in for the whole metrics chain with one stateless object: createCallbacks and
 * newRequestMetrics return this same instance, so every tracking call on any of its roles returns
 * Unit.
 */
package com.weldedor.android.xmediator.core.internal

/**
 * Ad repository metrics used while metrics are off: records nothing.
 */
internal object NoOpAdRepositoryMetrics : AdRepositoryMetrics, AdCallbacks, RequestMetrics {
    override fun save(config: AdRepositoryConfig) = Unit

    override fun createCallbacks(adFormat: AdFormat): AdCallbacks = this

    /**
     * Null is the provider's answer for no metrics taken, so a reader finds no sections at all.
     */
    override fun snapshot(): MetricsSnapshot? = null

    override fun trackCached(entry: AdapterEntry) = Unit

    override fun trackRemoved(entry: AdapterEntry, reason: RemovalReason) = Unit

    override fun trackEmptyPop() = Unit

    override fun onCycleStarted() = Unit

    override fun onLoadStarted(placementId: String) = Unit

    override fun onRetryScheduled(delayMillis: Long) = Unit

    override fun record(placementId: String, status: FillStatus) = Unit

    override fun newRequestMetrics(): RequestMetrics = this

    override fun start() = Unit

    override fun resolved() = Unit
}
