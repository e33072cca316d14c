/*
 * Tracks the loading state of each placement for an ad cache and decides when another load attempt
 * is due. Each placement is held as a PlacementEntry in a map keyed by id, and every transition
 * replaces it with a copy. markRunning sets it RUNNING, onPlacementFailed returns it to IDLE with
 * FAILED status, and retryPlacement or onPlacementClosed raise it to HIGH or park it in WAITING.
 * Most callbacks end in updateCacheState, which resets no-fill placements depending on how full
 * the cache is, and resets the scheduler once no placement sits below NORMAL. nextAttemptDelay
 * reads this state only while running is set.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.annotation.VisibleForTesting
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class AdPlacementProvider(
    val cacheConfig: AdCacheConfig,
    val cacheSource: AdCacheSource,
    val apProvider: AdSpace,
    val scheduler: RetryScheduler,
) {

    /**
     * The toggle accessors are getters, so each read picks up the current XMediatorToggles value
     * rather than one captured at construction.
     */
    companion object {

        @VisibleForTesting
        val isGreedyEcpmEnabled: Boolean
            get() = XMediatorToggles.isAdRepositoryGreedyEcpmEnabled

        @VisibleForTesting
        val isNoFillLikeFailureEnabled: Boolean
            get() = XMediatorToggles.isAdRepositoryNoFillLikeFailureEnabled

        @VisibleForTesting
        val isNoFillAnotherChanceEnabled: Boolean
            get() = XMediatorToggles.isAdRepositoryNoFillAnotherChanceEnabled

        @VisibleForTesting
        fun describePlacements(instances: List<AdapterEntry>): String = "placements in cache ${instances.map { it }}"
    }

    /**
     * These lambdas wrap the companion toggles, so each invocation re-reads the toggle.
     */
    private val greedyEnabledCheck: () -> Boolean = { isGreedyEcpmEnabled }
    private val noFillLikeFailureCheck: () -> Boolean = { isNoFillLikeFailureEnabled }
    private val anotherChanceEnabledCheck: () -> Boolean = { isNoFillAnotherChanceEnabled }

    private val clock: PlacementClock = SystemClock()
    /**
     * Gates nextAttemptDelay: while this is false it returns null without inspecting placements.
     */
    val running: AtomicBoolean = AtomicBoolean(false)
    /**
     * Maps each placement id to its latest entry; every state change stores a copy here.
     */
    private val placements = mutableMapOf<String, PlacementEntry>()
    private val tag: String = "$apProvider(ap_provider)"

    val nextAttemptDelay: Duration?
        get() {
            if (running.get()) {

                // Counts the free loading slots. For example, maxConcurrent 3 with 2 RUNNING
                // placements leaves 1; a result of zero or less blocks a new attempt.
                val emptySlots = cacheConfig.loading.maxConcurrent - placements.values.filter { it.state == PlacementState.RUNNING }
                    .size

                // cacheSource must be an AdCache, or this cast throws ClassCastException.
                val instancesInCache = (cacheSource as AdCache).getInstances()

                val limitInCacheIfAvailable = instancesInCache.size < cacheConfig.cache.maxSize

                // A new attempt needs both a free slot and room below maxSize. The lowest status
                // among running placements, or NONE when none are running, caps which fill
                // candidates qualify.
                if (0 < emptySlots && limitInCacheIfAvailable) {
                    getFillPlacements(placements.values.filter { it.state == PlacementState.RUNNING }
                        .minOfOrNull { it.status } ?: Strings.NONE, instancesInCache)
                        ?.takeUnless { it.isEmpty() }
                        ?.let {
                            // Any non-empty candidate list yields the funnel's elapsed time in
                            // milliseconds as the delay; the list itself is not used.
                            return scheduler.tryAwaitFunel.elapsed().toDuration(DurationUnit.MILLISECONDS)
                        }
                }

                // Reached whenever no attempt is due, including when fill candidates are null.
                logInfo { "next attempt not necessary - current { cache_size: ${instancesInCache.size}, placements: ${placements.values} }" }
                logDebug { describePlacements(instancesInCache) }

                val adCache = cacheSource as AdCache
                // Fullness here is judged on store items against capacity, separately from the
                // maxSize check above.
                if (adCache.store.items.size >= adCache.capacity) {
                    XMediatorLogger.info(AdRepoLog.adRepoCacheTag) {
                        "$tag - cache full size ${instancesInCache.size} | placements in cache ${instancesInCache.map { it }}"
                    }
                }
            }
            return null
        }

    /**
     * Tries NO_FILL candidates first and then FAILED ones, each only when minPriority is below
     * that status; returns null when neither gives a list.
     */
    private fun getFillPlacements(minPriority: Strings, instancesInCache: List<AdapterEntry>): List<PlacementEntry>? {
        if (minPriority < Strings.NO_FILL) {
            filterCandidates(Strings.NO_FILL, instancesInCache)?.let { placementsWithoutFill ->
                if (instancesInCache.size >= cacheConfig.cache.targetSize) {
                    if (anotherChanceEnabledCheck()) {
                        (placementsWithoutFill.firstOrNull { (it.attempts ?: 0) < 1 })
                            ?.let {
                                return listOf(it)
                            }
                    }
                } else {
                    // Below targetSize, every idle no-fill candidate is returned.
                    return placementsWithoutFill
                }
            }
        }

        if (minPriority < Strings.FAILED) {
            filterCandidates(Strings.FAILED, instancesInCache)?.let { placementsWithoutFail ->
                return placementsWithoutFail
            }
        }

        return null
    }

    /**
     * Offers NORMAL-status candidates when minPriority does not exceed NORMAL. Below targetSize,
     * all of them are returned in sortByEcpm order. At or above targetSize, at most one greedy
     * placement is returned, and otherwise null.
     */
    fun getNormalPlacements(minPriority: Strings, instancesInCache: List<AdapterEntry>): List<PlacementEntry>? {
        if (Strings.NORMAL >= minPriority) {
            filterCandidates(Strings.NORMAL, instancesInCache)
                ?.let { placementsWithoutLow ->
                    if (instancesInCache.size < cacheConfig.cache.targetSize) {
                        return sortByEcpm(placementsWithoutLow, instancesInCache)
                    }

                    if (cacheConfig.greedy || greedyEnabledCheck()) {
                        // Only candidates already present in the cache qualify here, which after
                        // filterCandidates leaves only greedy placements. The top one by
                        // sortByEcpm must also have fewer than targetSize cached instances.
                        val greedyPlacement = placementsWithoutLow
                            .filter { it.id in (instancesInCache.map { it.config.placementId }).toSet() }
                            .let { sortByEcpm(it, instancesInCache).firstOrNull() }
                            ?.takeIf { placementWithMinEcpm ->
                                instancesInCache.count { it.config.placementId == placementWithMinEcpm.id } < cacheConfig.cache.targetSize
                            }
                            ?.takeIf { placementWithMinEcpm ->
                                var isMinEcpm = false
                                // Compares this placement's lowest InstanceValue with the highest
                                // among all other cached instances. If no other placement has
                                // anything cached, maxEcpm is null and the placement is rejected.
                                val instances = instancesInCache.filter { it.config.placementId == placementWithMinEcpm.id }
                                if (instances.isEmpty()) {
                                    isMinEcpm = false
                                } else {
                                    val minEcpm = instances
                                        .map { InstanceValue(it.instance.ecpm, it.instance.config.priority) }
                                        .reduceOrNull { min, value -> if (min > value) value else min }
                                    if (minEcpm == null) {
                                        isMinEcpm = false
                                    } else {
                                        val compared = instancesInCache.filter { it.config.placementId != placementWithMinEcpm.id }
                                        val maxEcpm = compared
                                            .map { InstanceValue(it.instance.ecpm, it.instance.config.priority) }
                                            .reduceOrNull { max, value -> if (max < value) value else max }
                                        if (maxEcpm == null) {
                                            isMinEcpm = false
                                        } else {
                                            // the worst instance of this placement still beats every other cached instance
                                            isMinEcpm = minEcpm > maxEcpm
                                        }
                                    }
                                }
                                isMinEcpm
                            }

                        greedyPlacement?.let {
                            logDebug { "greedy placement $it" }
                            return listOf(it)
                        }
                    }
                }
        }

        return null
    }

    /**
     * Only IDLE placements can become candidates; RUNNING and WAITING ones are skipped.
     */
    private fun getIdlePlacements() = placements.values.filter { it.state == PlacementState.IDLE }

    /**
     * Returns idle placements with the given status, minus non-greedy ones that already have an
     * instance cached, and null instead of an empty list.
     */
    private fun filterCandidates(
        state: Strings,
        instancesInCache: List<AdapterEntry>,
    ): List<PlacementEntry>? =
        getIdlePlacements()
            .filter { it.status == state }
            .filterNot { placement ->
                !placement.isGreedy && instancesInCache.any {
                    it.config.placementId == placement.id
                }
            }
            .takeIf { it.isNotEmpty() }

    /**
     * Orders placements by descending findBestEcpm value, because the comparator compares second
     * against first.
     */
    private fun sortByEcpm(placements: List<PlacementEntry>,
                           instances: List<AdapterEntry>): List<PlacementEntry> {
        val comparator = Comparator<PlacementEntry> { first, second ->
            findBestEcpm(instances, second.id).compareTo(findBestEcpm(instances, first.id))
        }
        val sorted = placements.sortedWith(comparator)
        return sorted
    }

    /**
     * Uses the first cached instance of the placement. A placement with nothing cached gets an
     * infinite ecpm with priority 0.
     */
    private fun findBestEcpm(instancesInCache: List<AdapterEntry>, placementId: String): InstanceValue {
        val instanceWithMaxEcpm = instancesInCache.find { it.config.placementId == placementId }
        val value = if (instanceWithMaxEcpm == null) {

            InstanceValue(Float.POSITIVE_INFINITY, 0)
        } else {
            InstanceValue(instanceWithMaxEcpm.instance.ecpm,
                instanceWithMaxEcpm.instance.config.priority)
        }
        return value
    }

    /**
     * Counts store items, not getInstances, against targetSize.
     */
    fun updateCacheState() {
        val cacheSizeDemand = (cacheSource as AdCache).store.items.size

        // With another chance on and the cache below targetSize, idle no-fill placements have
        // attempts cleared, so getFillPlacements can pick them again.
        if (anotherChanceEnabledCheck()) {
            if (cacheSizeDemand < cacheConfig.cache.targetSize) {
                val currentPlacements = getIdlePlacements()
                val placementsWithoutFill = currentPlacements.filter { it.status == Strings.NO_FILL }
                placementsWithoutFill.forEach { placement ->
                    placements[placement.id] = placement.copy(updatedAt = clock.getTimestamp(), attempts = null)
                }
            }
        } else {

            // With another chance off, once the cache reaches targetSize, idle no-fill placements
            // are promoted back to NORMAL status.
            if (cacheSizeDemand >= cacheConfig.cache.targetSize) {
                val currentPlacements = getIdlePlacements()
                val placementsWithoutFill = currentPlacements.filter { it.status == Strings.NO_FILL }
                placementsWithoutFill.forEach { placement ->
                    placements[placement.id] = placement.copy(
                        state = PlacementState.IDLE, status = Strings.NORMAL, updatedAt = clock.getTimestamp(), attempts = null)
                }
            }
        }

        // The scheduler is reset when no placement has a status below NORMAL, which also holds
        // when there are no placements at all.
        if (placements.values.toList().filter { it.status < Strings.NORMAL }.isEmpty()) {
            scheduler.reset()
        }
    }

    override fun toString(): String = "AdPlacementProvider($apProvider)"

    /**
     * Only a RUNNING entry moves to IDLE with FAILED status. Unknown or non-running ids still
     * unblock the funnel and refresh the cache state.
     */
    fun onPlacementFailed(placementId: String) {
        placements[placementId]
            ?.takeIf { it.state == PlacementState.RUNNING }
            ?.let { runningPlacement ->
                placements[placementId] = runningPlacement.copy(
                    state = PlacementState.IDLE, status = Strings.FAILED, updatedAt = clock.getTimestamp(), attempts = null)
            }

        scheduler.tryAwaitFunel.unblock()

        updateCacheState()
    }

    /**
     * Unknown ids return early, without updating the cache state.
     */
    fun onPlacementClosed(placementId: String) {
        val placement = placements[placementId] ?: return
        // A WAITING placement becomes IDLE with HIGH status. Otherwise, only with the
        // reset-on-close toggle on, a NO_FILL or FAILED status is raised to HIGH and the state is
        // kept.
        if (placement.state == PlacementState.WAITING) {
            placements[placement.id] = placement.copy(
                state = PlacementState.IDLE, status = Strings.HIGH, updatedAt = clock.getTimestamp())
        } else {
            if (XMediatorToggles.adRepositoryResetRetryOnClose) {
                if (placement.status == Strings.NO_FILL || placement.status == Strings.FAILED) {
                    placements[placement.id] = placement.copy(
                        status = Strings.HIGH, updatedAt = clock.getTimestamp())
                }
            }
        }

        updateCacheState()
    }

    fun retryPlacement(placementId: String) {
        val placement = placements[placementId] ?: return
        // Only an idle placement whose status is above NO_FILL is retried.
        if (placement.state == PlacementState.IDLE && placement.status > Strings.NO_FILL) {
            // Full-screen ad spaces park a placement that canWait in WAITING, and
            // onPlacementClosed later makes it HIGH; all other placements go straight to HIGH.
            if (apProvider is FullScreenAdSpace && placement.canWait) {
                placements[placement.id] = placement.copy(
                    state = PlacementState.WAITING, updatedAt = clock.getTimestamp())
            } else {
                placements[placement.id] = placement.copy(
                    state = PlacementState.IDLE, status = Strings.HIGH, updatedAt = clock.getTimestamp())
            }
        }

        updateCacheState()
    }

    /**
     * Sets attempts to 1, which keeps the placement out of another chance until updateCacheState
     * clears attempts. It copies the entry passed in, not the one currently in the map.
     */
    fun markRunning(placement: PlacementEntry) {
        logDebug { "another chance for placement $placement" }
        placements[placement.id] = placement.copy(
            state = PlacementState.RUNNING, updatedAt = clock.getTimestamp(), attempts = 1)
    }

    fun logCacheState(instancesInCache: List<AdapterEntry>) {
        logInfo { "current { cache_size: ${instancesInCache.size}, placements: ${placements.values} }" }
    }

    /**
     * Prefixes every message with the provider tag.
     */
    private fun logInfo(message: () -> String) {
        XMediatorLogger.info(AdRepoLog.adRepoTag) { "$tag - ${message()}" }
    }

    private fun logDebug(message: () -> String) {
        XMediatorLogger.debug(AdRepoLog.adRepoTag) { "$tag - ${message()}" }
    }
}
