/*
 * Gives each ad format one FormatMetrics as its AdCallbacks, kept in a concurrent map, so the
 * cache and filler of that format feed one set of counters. The callbacks that move time first
 * call advance, which charges the time since the last event to the right buckets, then change
 * counters under the FormatMetrics lock. snapshot reads the clock once, measures uptime from this
 * object's creation and asks each tracked format for a section built against that format's
 * settings from the config saved last. save can run at any time; a snapshot uses whichever config
 * is current when it runs.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * [AdRepositoryMetrics] while the ad repository metrics are on: keeps the ad repository config its
 * metrics are taken against and counts, per ad format, what the cache and the filler report.
 */
internal class DefaultAdRepositoryMetrics(private val clock: Clock = SystemClock2()) : AdRepositoryMetrics {

    /**
     * Volatile so a config saved on one thread is seen by a snapshot taken on another; only save
     * writes it, and it stays null until then.
     */
    @Volatile
    var config: AdRepositoryConfig? = null
        private set

    /**
     * Taken at construction; a snapshot's second value is now minus this, e.g. built at 1000 and
     * read at 61000 gives 60000.
     */
    private val startedAt = clock.now()

    private val trackers = ConcurrentHashMap<AdFormat, FormatMetrics>()

    override fun save(config: AdRepositoryConfig) {
        this.config = config
    }

    /**
     * getOrPut on the concurrent map returns the existing tracker for a format already seen, so
     * repeated calls for one format share the same counters.
     */
    override fun createCallbacks(adFormat: AdFormat): AdCallbacks = trackers.getOrPut(adFormat) { FormatMetrics(clock) }

    override fun snapshot(): MetricsSnapshot {
        val now = clock.now()
        // Only formats that already got callbacks appear in the snapshot, each paired with its
        // settings.
        return MetricsSnapshot(now, now - startedAt, trackers.mapValues { it.value.section(settings(it.key)) })
    }

    /**
     * The format's settings in the saved config (the defaults of an unlisted format before one is
     * saved), with its load sequences.
     */
    private fun settings(adFormat: AdFormat): AdUnitConfigs {
        // With no saved config, an empty one stands in, so the lookups below run against no ad
        // type entries.
        val config = config ?: AdRepositoryConfig(emptyList(), null, null, null)
        // A fresh filter is built on each call from the current config, so a newer save is
        // reflected in the next snapshot.
        val rules = MediationFilter().also { it.config = config.config }.resolveItems(adFormat)
        return AdUnitConfigs(config.findAdTypeConfig(adFormat), rules)
    }

    /**
     * The counters of one ad format. Times are accounted as they pass (advance): the cache's empty
     * time after its first ad, split by whether a retry waited or nothing was loading, and the
     * retry waits.
     */
    private class FormatMetrics(private val clock: Clock) : AdCallbacks {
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
        private var deferredRequests = 0L
        private var pendingRequests = 0L
        private var resolvedRequests = 0L
        private var resolutionWaitTotal = 0L
        private val placements = LinkedHashMap<String, StatsAccumulator>()
        private val loadStartedAt = HashMap<String, Long>()
        /**
         * Entries currently held by the cache; whether it is empty drives the empty-time
         * accounting in advance.
         */
        private val cached = LinkedHashSet<AdapterEntry>()
        /**
         * Loads started but not yet recorded; advance counts empty time as idle only while this is
         * zero.
         */
        private var loading = 0
        private var firstCycleAt: Long? = null
        private var firstAdAt: Long? = null
        private var initialAttempts = 0L
        private var initialNoFills = 0L
        private var initialFailures = 0L
        private var emptyEpisodes = 0L
        private var emptyTotal = 0L
        private var emptyMax = 0L
        private var emptyBackoff = 0L
        private var emptyIdle = 0L
        private var episode = 0L
        /**
         * Non-null from onRetryScheduled until the next onCycleStarted clears it.
         */
        private var retryDueAt: Long? = null
        private var retryWait = 0L
        private var retryWaitWhileEmpty = 0L
        private var resets = 0L
        private var iafLoads = 0L
        private var iafShowsWithTarget = 0L
        private var iafShowsWithoutTarget = 0L
        private var mark = clock.now()

        /**
         * Example: mark 1000, now 1500, cache empty after its first ad, a retry pending:
         * retryWait, retryWaitWhileEmpty, emptyTotal, episode and emptyBackoff each gain 500.
         * Without a pending retry and with no load running, emptyIdle gains the 500 instead; with
         * a load running, only emptyTotal and episode grow.
         */
        private fun advance() {
            val now = clock.now()
            val elapsed = now - mark
            mark = now
            val empty = cached.isEmpty()
            if (retryDueAt != null) {
                retryWait += elapsed
                if (empty) retryWaitWhileEmpty += elapsed
            }
            // Retry wait is still counted before the first ad, but empty time is not; that stretch
            // shows up as the time to the first ad.
            if (!empty || firstAdAt == null) return
            emptyTotal += elapsed
            episode += elapsed
            // episode is zeroed when the cache empties, so this keeps the longest single empty
            // stretch.
            emptyMax = maxOf(emptyMax, episode)
            when {
                retryDueAt != null -> emptyBackoff += elapsed
                loading == 0 -> emptyIdle += elapsed
            }
        }

        private fun placement(placementId: String) = placements.getOrPut(placementId) { StatsAccumulator() }

        @Synchronized
        override fun trackCached(entry: AdapterEntry) {
            advance()
            added++
            addedEcpm += entry.instance.ecpm.toDouble()
            placement(entry.group.placementId).run {
                totalRevenue += entry.instance.ecpm
                revenueSamples++
                minValue = minOf(minValue ?: Double.MAX_VALUE, entry.instance.ecpm.toDouble())
                maxValue = maxOf(maxValue ?: -Double.MAX_VALUE, entry.instance.ecpm.toDouble())
            }
            // Uses the time advance just set, and only the first cached ad sets it.
            if (firstAdAt == null) firstAdAt = mark
            cached += entry
        }

        @Synchronized
        override fun trackRemoved(entry: AdapterEntry, reason: RemovalReason) {
            advance()
            when (reason) {
                RemovalReason.POPPED -> used++
                RemovalReason.EXPIRED -> expired++
                RemovalReason.SIZE_LIMIT_EVICTION -> {
                    dropped++
                    droppedEcpm += entry.instance.ecpm.toDouble()
                }
            }
            // An episode starts only when this removal took a held entry out and left the set
            // empty; removing an entry not held changes nothing here.
            if (cached.remove(entry) && cached.isEmpty()) {
                emptyEpisodes++
                episode = 0L
            }
        }

        @Synchronized
        override fun trackEmptyPop() {
            emptyPops++
        }

        /**
         * A fill cycle first cancels the retry scheduled: one not yet due was reset.
         */
        @Synchronized
        override fun onCycleStarted() {
            advance()
            if (firstCycleAt == null) firstCycleAt = mark
            // A retry cancelled before its due time counts as reset, e.g. due at 5000 and a cycle
            // at 4200; one cancelled at or after 5000 does not.
            retryDueAt?.let { if (mark < it) resets++ }
            retryDueAt = null
        }

        @Synchronized
        override fun onLoadStarted(placementId: String) {
            advance()
            attempts++
            if (firstAdAt == null) initialAttempts++
            loading++
            loadStartedAt[placementId] = mark
            placement(placementId).attempts++
        }

        @Synchronized
        override fun onRetryScheduled(delayMillis: Long) {
            advance()
            retries++
            retryDelayMax = maxOf(retryDelayMax, delayMillis)
            retryDueAt = mark + delayMillis
        }

        @Synchronized
        override fun record(placementId: String, status: FillStatus) {
            advance()
            // Each record ends one running load; starts are keyed by placement, so a second start
            // on a placement before its record replaces the first start time.
            loading--
            val placement = placement(placementId)
            // Latency runs from the placement's start time to this record, e.g. started at 2000
            // and recorded at 2350 gives 350.
            loadStartedAt.remove(placementId)?.let { startedAt ->
                val latency = mark - startedAt
                placement.totalLatency += latency
                placement.latencySamples++
                placement.maxLatency = maxOf(placement.maxLatency ?: 0L, latency)
            }
            when (status) {
                FillStatus.FILLED -> {
                    fills++
                    placement.fills++
                }
                FillStatus.NO_FILL -> {
                    noFills++
                    placement.noFills++
                    if (firstAdAt == null) initialNoFills++
                }
                FillStatus.FAILURE -> {
                    failures++
                    placement.failures++
                    if (firstAdAt == null) initialFailures++
                }
            }
        }

        /**
         * This no-argument overload only counts IAF loads and does not move time.
         */
        @Synchronized
        override fun onLoadStarted() {
            iafLoads++
        }

        @Synchronized
        override fun onRuleMatched(targetFound: Boolean) {
            if (targetFound) iafShowsWithTarget++ else iafShowsWithoutTarget++
        }

        /**
         * A request the cache answered at once is resolved while it registers, before it starts;
         * one resolved after it started was deferred.
         */
        override fun newRequestMetrics(): RequestMetrics = object : RequestMetrics {
            // Stays null for a request resolved before it started, which tells resolved to take
            // the at-once path.
            private var startedAt: Long? = null
            private var resolvedAtOnce = false

            override fun start() {
                synchronized(this@FormatMetrics) {
                    requests++
                    if (resolvedAtOnce) {
                        resolvedRequests++
                    } else {
                        startedAt = clock.now()
                        pendingRequests++
                    }
                }
            }

            // Called before start, it only sets the flag, and start then counts the request as
            // resolved with no wait.
            override fun resolved() {
                val started = startedAt ?: run {
                    resolvedAtOnce = true
                    return
                }
                // Example: started at 100 and resolved at 400 gives a wait of 300, added to the
                // total and checked against the max.
                val wait = clock.now() - started
                synchronized(this@FormatMetrics) {
                    pendingRequests--
                    deferredRequests++
                    resolvedRequests++
                    resolutionWaitTotal += wait
                    resolutionWaitMax = maxOf(resolutionWaitMax, wait)
                }
            }
        }

        /**
         * cacheCount comes from the counters, e.g. 10 added, 6 used, 1 expired and 1 dropped give
         * 2. The time to the first ad is 0 when no cycle started before it. The average wait
         * divides the total by every resolved request, those answered at once included, e.g. 900
         * over 3 gives 300, with integer division.
         */
        @Synchronized
        fun section(settings: AdUnitConfigs): MetricsSection {
            advance()
            return MetricsSection(
                cacheCount = added - used - expired - dropped,
                settings = settings,
                starvation = StarvationStats(
                    timeToFirstAdMs = firstAdAt?.let { it - (firstCycleAt ?: it) },
                    initialAttempts = initialAttempts,
                    initialNoFills = initialNoFills,
                    initialFailures = initialFailures,
                    emptyEpisodes = emptyEpisodes,
                    emptyTimeTotalMs = emptyTotal,
                    emptyTimeMaxMs = emptyMax,
                    emptyTimeBackoffMs = emptyBackoff,
                    emptyTimeIdleMs = emptyIdle,
                ),
                flow = CacheFlowMetrics(
                    adsAdded = added,
                    adsUsed = used,
                    adsExpired = expired,
                    adsDropped = dropped,
                    ecpmAddedAverage = addedEcpm.takeIf { it.isNotEmpty() }?.average(),
                    ecpmAddedMax = addedEcpm.maxOrNull(),
                    ecpmAddedMin = addedEcpm.minOrNull(),
                    ecpmLostAverage = droppedEcpm.takeIf { it.isNotEmpty() }?.average(),
                ),
                waterfall = WaterfallStats(attempts, fills, noFills, failures, placements.map { it.value.build(it.key) }),
                retryStats = RetryMetrics(retries, retryWait, retryWaitWhileEmpty, retryDelayMax, resets),
                loadDemand = LoadDemandStats(
                    requests = requests,
                    deferredRequests = deferredRequests,
                    pendingRequests = pendingRequests,
                    resolutionWaitAvgMs = if (resolvedRequests > 0) resolutionWaitTotal / resolvedRequests else null,
                    resolutionWaitMaxMs = resolutionWaitMax,
                ),
                showDemand = ShowDemandStats(consumeAttempts = used + emptyPops, emptyAttempts = emptyPops),
                iafStats = settings.iafConfig?.let {
                    // Present only when the format's settings carry an IAF config; the show total
                    // is the sum of shows with and without a target.
                    IafStats(iafLoads, iafShowsWithTarget + iafShowsWithoutTarget, iafShowsWithTarget, iafShowsWithoutTarget)
                },
                instances = InstancesMetrics(
                    cached.map {
                        // One entry per ad still held, in the order they were cached.
                        InstanceMetrics(
                            it.instance.config.instanceId,
                            it.instance.networkName(),
                            it.instance.ecpm.toDouble(),
                            it.instance.config.priority,
                            it.group.placementId,
                        )
                    },
                ),
            )
        }
    }
}
