package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * [AdRepositoryMetrics] while the ad repository metrics are on: keeps the ad repository config its
 * metrics are taken against and counts, per ad format, what the cache and the filler report.
 */
internal class DefaultAdRepositoryMetrics(private val clock: Clock2 = SystemClock2()) : AdRepositoryMetrics {

    @Volatile
    var config: AdRepositoryConfig? = null
        private set

    private val startedAt = clock.now()

    private val trackers = ConcurrentHashMap<AdFormat, FormatMetrics>()

    override fun save(config: AdRepositoryConfig) {
        this.config = config
    }

    override fun createCallbacks(adFormat: AdFormat): AdCallbacks = trackers.getOrPut(adFormat) { FormatMetrics(clock) }

    override fun snapshot(): MetricsSnapshot {
        val now = clock.now()
        return MetricsSnapshot(now, now - startedAt, trackers.mapValues { it.value.section() })
    }

    /**
     * The counters of one ad format.
     */
    private class FormatMetrics(private val clock: Clock2) : AdCallbacks {
        private var added = 0L
        private var used = 0L
        private var expired = 0L
        private var dropped = 0L
        private val addedEcpm = mutableListOf<Double>()
        private val droppedEcpm = mutableListOf<Double>()
        private var attempts = 0L
        private var fills = 0L
        private var noFills = 0L
        private var failures = 0L
        private var retries = 0L
        private var retryDelayMax = 0L
        private var emptyPops = 0L
        private var requests = 0L
        private var resolutionWaitMax = 0L

        @Synchronized
        override fun trackCached(entry: AdapterEntry) {
            added++
            addedEcpm += entry.instance.ecpm.toDouble()
        }

        @Synchronized
        override fun trackRemoved(entry: AdapterEntry, reason: RemovalReason) {
            when (reason) {
                RemovalReason.POPPED -> used++
                RemovalReason.EXPIRED -> expired++
                RemovalReason.SIZE_LIMIT_EVICTION -> {
                    dropped++
                    droppedEcpm += entry.instance.ecpm.toDouble()
                }
            }
        }

        @Synchronized
        override fun trackEmptyPop() {
            emptyPops++
        }

        override fun onCycleStarted() = Unit

        @Synchronized
        override fun onLoadStarted(placementId: String) {
            attempts++
        }

        @Synchronized
        override fun onRetryScheduled(delayMillis: Long) {
            retries++
            retryDelayMax = maxOf(retryDelayMax, delayMillis)
        }

        @Synchronized
        override fun record(placementId: String, status: FillStatus) {
            when (status) {
                FillStatus.FILLED -> fills++
                FillStatus.NO_FILL -> noFills++
                FillStatus.FAILURE -> failures++
            }
        }

        override fun newRequestMetrics(): RequestMetrics = object : RequestMetrics {
            private var startedAt = 0L

            override fun start() {
                startedAt = clock.now()
                synchronized(this@FormatMetrics) { requests++ }
            }

            override fun resolved() {
                val wait = clock.now() - startedAt
                synchronized(this@FormatMetrics) { resolutionWaitMax = maxOf(resolutionWaitMax, wait) }
            }
        }

        @Synchronized
        fun section() = MetricsSection(
            cacheCount = added - used - expired - dropped,
            adsAdded = added,
            adsUsed = used,
            adsExpired = expired,
            adsDropped = dropped,
            ecpmAvg = addedEcpm.takeIf { it.isNotEmpty() }?.average(),
            ecpmMax = addedEcpm.maxOrNull(),
            ecpmMin = addedEcpm.minOrNull(),
            ecpmLostAvg = droppedEcpm.takeIf { it.isNotEmpty() }?.average(),
            attempts = attempts,
            fills = fills,
            noFills = noFills,
            failures = failures,
            retryActivations = retries,
            retryDelayMaxMs = retryDelayMax,
            emptyAttempts = emptyPops,
            requests = requests,
            resolutionWaitMaxMs = resolutionWaitMax,
        )
    }
}
