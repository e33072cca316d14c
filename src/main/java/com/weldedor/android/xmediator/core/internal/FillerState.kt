package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * What the filler of one ad format decides from: its ad repository settings (cacheConfig), its
 * placements and the cache. A tick picks the placements to load now, so that the cache plus the
 * loads in flight reach the target size (the maximum when greedy, else the minimum) with at most
 * `parallelism` loads at once. A failed placement waits initialDelay * multiplier^n before its next
 * attempt, n growing with each failure in a row up to maxDelay (the retry limit).
 */
internal class FillerState(
    val cacheConfig: EventSource,
    val clock: Clock,
    private val cache: AdUnitMeta,
) {
    val running = AtomicBoolean(false)
    val placements: MutableMap<String, CachedPlacement> = ConcurrentHashMap()

    private fun loading(): Int = placements.values.count { it.mode == PlacementMode.LOADING }

    private fun missing(): Int {
        val target = if (cacheConfig.greedy) cacheConfig.cacheSize.maxCache else cacheConfig.cacheSize.minCache
        return target - cache.getInstances().size - loading()
    }

    private fun waiting(): List<CachedPlacement> =
        placements.values.filter { it.mode == PlacementMode.IDLE }
            .sortedWith(compareBy<CachedPlacement> { it.priority }.thenBy { it.busyTime })

    /**
     * The placements whose load starts now (marked LOADING), or null when none may start.
     */
    @Synchronized
    fun tick(): List<String>? {
        if (!running.get()) return null
        val now = clock.now()
        val free = minOf(missing(), cacheConfig.parallelism.parallelism - loading())
        if (free <= 0) return null
        val started = waiting().filter { it.nextAttemptAt <= now }.take(free)
        started.forEach {
            it.mode = PlacementMode.LOADING
            it.fillPending = true
            it.busyTime = now
        }
        return started.map { it.id }.ifEmpty { null }
    }

    /**
     * How long until a placement waiting for its retry may load, when the cache still misses ads
     * and nothing else can load; null otherwise.
     */
    @Synchronized
    fun getNextAttemptDelay(): Duration? {
        if (!running.get() || missing() <= 0) return null
        val now = clock.now()
        return waiting().minOfOrNull { it.nextAttemptAt }?.let { (it - now).coerceAtLeast(0L).milliseconds }
    }

    @Synchronized
    fun enablePlacement(placementId: String) {
        placements[placementId]?.takeIf { it.mode == PlacementMode.LAZY }?.let { toIdle(it) }
    }

    @Synchronized
    fun markSuccess(placementId: String) {
        val placement = placements[placementId] ?: return
        placement.attempts = 0
        placement.lastError = null
        placement.nextAttemptAt = 0L
        placement.fillPending = false
        placement.mode = if (placement.showLoading) PlacementMode.FILLED else PlacementMode.IDLE
        placement.busyTime = clock.now()
    }

    @Synchronized
    fun markFailure(placementId: String, error: Any) {
        val placement = placements[placementId] ?: return
        val now = clock.now()
        placement.attempts++
        placement.lastError = error
        placement.fillPending = false
        placement.mode = PlacementMode.IDLE
        placement.busyTime = now
        val retry = cacheConfig.retry
        var delay = retry.initialDelay
        repeat(minOf(placement.attempts - 1, retry.maxDelay.toInt())) { delay *= retry.multiplier }
        placement.nextAttemptAt = now + delay
    }

    /**
     * The placement's ad closed: it may load again at once.
     */
    @Synchronized
    fun onPlacementClosed(placementId: String) {
        val placement = placements[placementId] ?: return
        if (placement.mode != PlacementMode.LOADING) toIdle(placement)
    }

    private fun toIdle(placement: CachedPlacement) {
        placement.mode = PlacementMode.IDLE
        placement.attempts = 0
        placement.nextAttemptAt = 0L
        placement.busyTime = clock.now()
    }
}
