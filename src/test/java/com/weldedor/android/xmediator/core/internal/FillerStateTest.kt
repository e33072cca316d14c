/*
 * Drives FillerState directly, using a settable clock and a cache that always reports no
 * instances. tick returns the placements to load next, and markSuccess and markFailure report the
 * results. The fixture has three placements in one list and one in the other, cache limits of 2
 * and 3, a parallelism of 2 and a retry config. state marks the filler running and registers every
 * placement, with the second list's timestamps offset by index.
 */
package com.weldedor.android.xmediator.core.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.time.Duration.Companion.milliseconds

class FillerStateTest {

    private var now = 1_000L
    private val clock = object : Clock {
        override fun now() = now
    }
    private val emptyCache = object : AdUnitMeta {
        override fun getInstances() = emptyList<AdapterEntry>()
    }

    private fun state(greedy: Boolean) = FillerState(
        EventSource(
            listOf(RepositoryPlacement("e1", false, false), RepositoryPlacement("e2", false, false), RepositoryPlacement("e3", false, false)),
            listOf(RepositoryPlacement("l1", false, false)),
            CacheSizeLimits(2, 3),
            RetryConfig(1_000L, 4, 2),
            ParallelismConfig(2),
            AdFormat.itt,
            greedy,
        ),
        clock,
        emptyCache,
    ).also { state ->
        state.running.set(true)
        state.cacheConfig.normalPlacements.forEach {
            state.placements[it.id] = CachedPlacement(it.id, PlacementMode.LAZY, PlacementPriority.HIGH, false, false, now, null)
        }
        state.cacheConfig.fillPlacements.forEachIndexed { index, it ->
            state.placements[it.id] = CachedPlacement(it.id, PlacementMode.IDLE, PlacementPriority.HIGH, false, false, now + index, null)
        }
    }

    @Test
    fun ticksLoadEnabledPlacementsUpToTheTargetAndParallelism() {
        val lazy = state(greedy = false)
        // Target is the minimum (2): two eager placements start, the lazy one waits.
        assertEquals(listOf("e1", "e2"), lazy.tick())
        // With both parallel slots busy, the next tick starts nothing and returns null rather than
        // an empty list.
        assertNull(lazy.tick())
        lazy.markSuccess("e1")
        now += 10
        lazy.enablePlacement("l1")
        // The cache is still empty, so one more load starts: e1, idle longer than the enabled l1.
        assertEquals(listOf("e1"), lazy.tick())

        val greedy = state(greedy = true)
        // Greedy fills to the maximum (3), but only two loads run at once.
        assertEquals(listOf("e1", "e2"), greedy.tick())
        // A no-fill failure frees a slot, and the next tick starts e3 rather than retrying e2 at
        // once.
        greedy.markFailure("e2", NoFillFailure::class)
        assertEquals(listOf("e3"), greedy.tick())
    }

    @Test
    fun failedPlacementsWaitAGrowingBackoffCappedByTheRetryLimit() {
        val state = state(greedy = false)
        state.placements.remove("e2")
        state.placements.remove("e3")
        val delays = (1..4).map {
            assertEquals(listOf("e1"), state.tick())
            state.markFailure("e1", "error")
            assertNull(state.tick())
            // After each failure nothing is due to load. The clock then jumps by the reported
            // delay, which runs 1 s, 4 s, 16 s and then stays at 16 s, quadrupling until it stops
            // growing.
            state.getNextAttemptDelay().also { now += it!!.inWholeMilliseconds }
        }
        assertEquals(listOf(1_000.milliseconds, 4_000.milliseconds, 16_000.milliseconds, 16_000.milliseconds), delays)
        state.onPlacementClosed("e1")
        assertEquals(listOf("e1"), state.tick())
    }
}
