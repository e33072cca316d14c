/*
 * Periodically gathers an ad-repository metrics snapshot and publishes it to up to two
 * toggle-gated sinks: JSON log lines sent through logSink, and an SdkState event handed to
 * stateFlow. start launches one looping coroutine on the injected scope that calls emitSnapshots
 * and then waits the interval. The loop ends when stop cancels it or when maxEmissions is reached.
 * emissionCount is the shared state: it is cumulative across runs, guarded by the instance
 * monitor, and stamped on every line and event of one emission as its sequence number. start and
 * stop lock the same monitor, so a start while a job is active does nothing.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class SdkStateEmitter(
    private val cache: MetricsSnapshotProvider,
    private val configProvider: SessionStatsSnapshotProvider,
    private val stateRepository: SdkEventFactory,
    private val stateFlow: BatchProcessor,
    private val scope: CoroutineScope
) : StatsReportsService {

    private val metricsMapper = StatsPayloads

    private val logSink = LogDispatcher.INSTANCE

    /**
     * Holds the single running loop; start only launches a new one when this is null, cancelled or
     * finished.
     */
    private var emitterJob: Job? = null
    internal var maxEmissions: Int? = null
        private set
    private val defaultInterval = 30.seconds
    /**
     * Never reset, not even by stop, so sequence numbers keep rising across restarts; read and
     * written only under the instance lock.
     */
    private var emissionCount = 0L

    // Toggles are re-read on each access
    private val isEmitterEnabled: Boolean get() = XMediatorToggles.sdkStateEmitterEnabled
    private val isSdkStateEventEnabled: Boolean get() = XMediatorToggles.sdkStateEventEnabled
    private val isMetricsLogEnabled: Boolean get() = XMediatorToggles.adRepoMetricsLogEnabled
    private val isNonFullscreenMetricsEnabled: Boolean get() = XMediatorToggles.adRepoMetricsNonFullscreen

    /**
     * Cancelling takes effect at the loop's next suspension point, such as delay. Clearing
     * maxEmissions only matters for the next start, which sets it again.
     */
    fun stop() = synchronized(this) {
        emitterJob?.cancel()
        emitterJob = null
        maxEmissions = null
    }

    override fun start(options: EmitterOptions) = synchronized(this) {
        // A disabled emitter returns silently and, unlike the disabled-sinks case below, logs
        // nothing.
        if (!isEmitterEnabled) return@synchronized

        val currentJob = emitterJob
        // A start while the job is active is ignored, so its new interval and maxEmissions are not
        // applied; once the job has hit its limit, a new start launches again.
        if (currentJob?.isActive == true) return@synchronized

        // Don't start the coroutine if no sink is active
        if (!isMetricsLogEnabled && !isSdkStateEventEnabled) {
            XMediatorLogger.warning(Category.sdkStateEmitter) { "Emitter not started: both sinks are disabled via toggles" }
            return@synchronized
        }

        // With no interval in options, emissions are 30 seconds apart.
        val interval = options.interval ?: defaultInterval
        maxEmissions = options.maxEmissions

        XMediatorLogger.info(Category.sdkStateEmitter) {
            "Starting SDK state emitter with interval=$interval, maxEmissions=${maxEmissions ?: "unlimited"}"
        }

        // The limit counts from here because emissionCount is cumulative. If emissionCount is 5
        // and maxEmissions is 3, the loop breaks once the count reaches 8. Calls to emitSnapshots
        // from elsewhere during the run also advance the count.
        val startCount = emissionCount
        emitterJob = scope.launch {
            while (true) {
                emitSnapshots()

                // Read under the same lock that emitSnapshots increments under. When both sinks
                // get toggled off mid-run, emitSnapshots returns null without incrementing, so the
                // limit is not approached and the loop keeps waiting.
                val emissions = synchronized(this@SdkStateEmitter) { emissionCount }
                // A null maxEmissions never reaches the limit, so the loop runs until cancelled. With
                // maxEmissions = 3, it breaks right after the third emission of this run, with no
                // trailing delay.
                val limitReached = maxEmissions?.let { emissions - startCount >= it } ?: false

                if (limitReached) {
                    break
                }

                delay(interval)
            }
        }
    }

    internal suspend fun emitSnapshots(): Long? {
        // Each toggle is read once into a local, so both the check below and the sinks see the
        // same values for this call.
        val sinkA = isMetricsLogEnabled
        val sinkB = isSdkStateEventEnabled

        // Early-exit if both sinks disabled — no work to do
        if (!sinkA && !sinkB) return null

        // The first emission of the process gets index 1. The index is taken before the snapshot
        // is read, so it advances even when the snapshot turns out null and sink A writes nothing.
        val emissionIndex = synchronized(this) {
            emissionCount++
            emissionCount
        }

        // Read once, so uptimeMs and startedAt are identical on every line and on the event of
        // this emission.
        val config = configProvider.current()
        // The result is null when the cache has no snapshot. With the non-fullscreen toggle off,
        // only Fullscreen sections survive: sections {Banner, Fullscreen} keep just Fullscreen,
        // while {Banner} alone becomes null.
        val snapshot = cache.snapshot()?.let { state ->
            if (!isNonFullscreenMetricsEnabled) {
                val filtered = state.sections.filterKeys { it is Fullscreen }
                if (filtered.isEmpty()) null else state.copy(sections = filtered)
            } else {
                state
            }
        }

        // Sink A: structured JSON log lines
        if (sinkA && snapshot != null) {
            // Each section yields one INFO summary line, then one DEBUG line per placement entry,
            // then one DEBUG line per non-null instance. Two placements and instances [a, null, b]
            // give 1 + 2 + 2 = 5 lines.
            snapshot.sections.forEach { (adSpace, section) ->
                val timestamp = snapshot.snapshotTime

                // Used as an expression with no else branch, so the compiler requires every
                // ad-space subtype and kind to be covered. The chosen channel supplies the log
                // category and the base snapshot fields.
                val channel = when (adSpace) {
                    is Banner -> when (adSpace.kind) {
                        PhoneBannerKind -> BannerMetricsRegistry.bannerPhoneMetrics
                        TabletBannerKind -> BannerMetricsRegistry.bannerTabletMetrics
                        MrecBannerKind -> BannerMetricsRegistry.bannerMrecMetrics
                        is AdaptiveBannerKind -> BannerMetricsRegistry.bannerAdaptiveMetrics
                    }
                    is Fullscreen -> when (adSpace.kind) {
                        InterstitialKind -> BannerMetricsRegistry.ittMetrics
                        RewardedKind -> BannerMetricsRegistry.rewardedMetrics
                        AppOpenKind -> BannerMetricsRegistry.apoMetrics
                    }
                    is NativeFormat -> when (adSpace.size) {
                        Native.Size.COMPACT -> BannerMetricsRegistry.nativeCompactMetrics
                        Native.Size.STANDARD -> BannerMetricsRegistry.nativeSmallMetrics
                    }
                }

                // All of a section's lines are built and serialized first and only logged
                // afterwards, in build order.
                val lines = buildList<AdRepoMetricsLogLine> {
                    val sectionPayload = metricsMapper.buildSnapshot(
                        channel,
                        timestamp,
                        config.uptimeMs,
                        config.startedAt,
                        emissionIndex
                    ).apply {
                        section.run {
                            put("cache_count", cacheCount)

                            settings.run {
                                put("config_min", min)
                                put("config_max", max)
                                put("config_parallelism", parallelism)
                                put("config_greedy", greedy)

                                retryPolicy.run {
                                    put("config_retry_initial_delay_ms", initialDelayMs)
                                    put("config_retry_base", base)
                                    put("config_retry_limit", limit)
                                }

                                // The flag is true exactly when iafConfig is non-null.
                                // config_iaf_rules falls back to an empty list rather than null,
                                // so that key is always present. A rule chain of [a, b] becomes
                                // "a,b".
                                put("config_iaf_enabled", iafConfig != null)
                                put("config_iaf_rules", iafConfig?.rules?.map { rule ->
                                    mapOf(
                                        "sequence" to rule.chain.joinToString(","),
                                        "min_value_ratio" to rule.minValueRatio,
                                        "require_target_value" to rule.requireTargetValue
                                    )
                                } ?: emptyList<Map<String, Any>>())
                            }

                            starvation.run {
                                put("starvation_time_to_first_ad_ms", timeToFirstAdMs)
                                put("starvation_initial_attempts", initialAttempts)
                                put("starvation_initial_no_fills", initialNoFills)
                                put("starvation_initial_failures", initialFailures)
                                put("starvation_empty_episodes", emptyEpisodes)
                                put("starvation_empty_time_total_ms", emptyTimeTotalMs)
                                put("starvation_empty_time_max_ms", emptyTimeMaxMs)
                                put("starvation_empty_time_backoff_ms", emptyTimeBackoffMs)
                                put("starvation_empty_time_idle_ms", emptyTimeIdleMs)
                            }

                            flow.run {
                                put("flow_ads_added", adsAdded)
                                put("flow_ads_used", adsUsed)
                                put("flow_ads_expired", adsExpired)
                                put("flow_ads_dropped", adsDropped)
                                // eCPM figures are rounded to two decimals only when present; an
                                // absent figure is put as null.
                                put("flow_ecpm_avg", ecpmAddedAverage?.let { metricsMapper.roundTo2Decimals(it) })
                                put("flow_ecpm_max", ecpmAddedMax?.let { metricsMapper.roundTo2Decimals(it) })
                                put("flow_ecpm_min", ecpmAddedMin?.let { metricsMapper.roundTo2Decimals(it) })
                                put("flow_ecpm_lost_avg", ecpmLostAverage?.let { metricsMapper.roundTo2Decimals(it) })
                            }

                            waterfall.run {
                                put("waterfall_attempts", attempts)
                                put("waterfall_fills", fills)
                                put("waterfall_no_fills", noFills)
                                put("waterfall_failures", failures)
                            }

                            retryStats.run {
                                put("retry_activations", activations)
                                put("retry_wait_total_ms", waitTotalMillis)
                                put("retry_wait_while_empty_ms", waitWhileEmptyMillis)
                                put("retry_delay_max_ms", delayMaxMillis)
                                put("retry_resets", resets)
                            }

                            loadDemand.run {
                                put("load_demand_requests", requests)
                                put("load_demand_deferred_requests", deferredRequests)
                                put("load_demand_pending_requests", pendingRequests)
                                put("load_demand_resolution_wait_avg_ms", resolutionWaitAvgMs)
                                put("load_demand_resolution_wait_max_ms", resolutionWaitMaxMs)
                            }

                            showDemand.run {
                                put("show_demand_consume_attempts", consumeAttempts)
                                put("show_demand_empty_attempts", emptyAttempts)
                            }

                            // The iaf_ keys are added only when iafStats exists, so sections
                            // without it carry none of them.
                            iafStats?.let {
                                put("iaf_loads", it.loads)
                                put("iaf_shows", it.shows)
                                put("iaf_shows_with_target", it.showsWithTarget)
                                put("iaf_shows_without_target", it.showsWithoutTarget)
                            }
                        }
                    }

                    // The same placement entries are built here for the summary's "placements"
                    // list and again below for the per-placement DEBUG lines.
                    sectionPayload["placements"] = metricsMapper.buildConfigEntries(section.settings).map { (key, value) ->
                        metricsMapper.buildAdStats(
                            status = section.waterfall,
                            id = key.id,
                            cfg = key,
                            lazy = value
                        )
                    }

                    // Null slots in the instance list are dropped, both here and in the
                    // per-instance lines below.
                    section.instances.instances.filterNotNull().let { instances ->
                        sectionPayload["instances"] = instances.map { instance ->
                            mapOf(
                                "id" to instance.id,
                                "partner" to instance.partner,
                                "ecpm" to metricsMapper.roundTo2Decimals(instance.ecpm),
                                "priority" to instance.priority,
                                "placement" to instance.placement
                            )
                        }
                    }

                    // Runs after every key is set, just before serialization.
                    metricsMapper.removeNullValues(sectionPayload)

                    add(
                        AdRepoMetricsLogLine(
                            category = channel.category,
                            level = MetricsLogLevel.INFO,
                            message = metricsMapper.gson.toJson(sectionPayload)
                        )
                    )

                    metricsMapper.buildConfigEntries(section.settings).forEach { (key, value) ->
                        val placementParams = metricsMapper.buildSnapshot(
                            channel,
                            timestamp,
                            config.uptimeMs,
                            config.startedAt,
                            emissionIndex
                        ).apply {
                            // The "entity" key tells per-placement and per-instance DEBUG lines
                            // apart. The summary line has none.
                            put("entity", "placement")
                            putAll(
                                metricsMapper.buildAdStats(
                                    status = section.waterfall,
                                    id = key.id,
                                    cfg = key,
                                    lazy = value
                                )
                            )
                        }
                        metricsMapper.removeNullValues(placementParams)

                        add(
                            AdRepoMetricsLogLine(
                                category = channel.category,
                                level = MetricsLogLevel.DEBUG,
                                message = metricsMapper.gson.toJson(placementParams)
                            )
                        )
                    }

                    section.instances.instances.filterNotNull().forEach { instance ->
                        val instanceParams = metricsMapper.buildSnapshot(
                            channel,
                            timestamp,
                            config.uptimeMs,
                            config.startedAt,
                            emissionIndex
                        ).apply {
                            // Each instance line repeats the base snapshot fields, so it can be
                            // read without the summary line.
                            put("entity", "instance")
                            putAll(
                                mapOf(
                                    "id" to instance.id,
                                    "partner" to instance.partner,
                                    "ecpm" to metricsMapper.roundTo2Decimals(instance.ecpm),
                                    "priority" to instance.priority,
                                    "placement" to instance.placement
                                )
                            )
                        }
                        metricsMapper.removeNullValues(instanceParams)

                        add(
                            AdRepoMetricsLogLine(
                                category = channel.category,
                                level = MetricsLogLevel.DEBUG,
                                message = metricsMapper.gson.toJson(instanceParams)
                            )
                        )
                    }
                }

                lines.forEach { line ->
                    logSink.log(line)
                }
            }
        }

        // Sink B: SdkState event
        if (sinkB) {
            // The event is sent even when snapshot is null, carrying adRepository = null with the
            // same sequence as any log lines of this emission.
            val event = stateRepository.createEvent(
                id = null,
                event = AdEvent.SdkState,
                payload = SdkState(
                    sequence = emissionIndex,
                    uptimeMillis = config.uptimeMs,
                    adRepository = snapshot
                )
            )

            stateFlow.addEvent(event)
        }
        // The result is non-null whenever at least one sink was enabled, even if nothing was
        // logged.
        return emissionIndex
    }
}
