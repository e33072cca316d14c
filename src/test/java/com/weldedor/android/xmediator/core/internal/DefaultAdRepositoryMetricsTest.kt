/*
 * Drives the interstitial section of DefaultAdRepositoryMetrics through its callbacks with a
 * hand-set clock. It then reads the snapshot's starvation, retry, waterfall, show and load-demand
 * figures.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultAdRepositoryMetricsTest {

    /**
     * The metrics read time only through this value. The tests move it forward between callbacks
     * to place each event on the timeline.
     */
    private var now = 0L
    private val metrics = DefaultAdRepositoryMetrics(object : Clock {
        override fun now() = now
    })
    private val callbacks = metrics.createCallbacks(AdFormat.itt)

    private fun entry(placementId: String, ecpm: Float) = AdapterEntry(
        AdPlacement("r", placementId, AdType.INTERSTITIAL, "l", emptyList()),
        AdInstance(
            InstanceConfiguration("i-$placementId", "n", "a", "net", ecpm, MediationKey.X3M),
            AdPartner("p", "net", "c", emptyMap()),
        ),
    )

    private fun section() = metrics.snapshot().sections.getValue(AdFormat.itt)

    @Test
    fun startsWithoutAdsThenCountsEmptyEpisodesAndRetryWaits() {
        callbacks.onCycleStarted()
        callbacks.onLoadStarted("p1")
        now = 100
        callbacks.record("p1", FillStatus.NO_FILL)
        callbacks.onRetryScheduled(1_000)
        // A new cycle at 300 comes before the retry is due: a reset after a 200 ms wait.
        now = 300
        callbacks.onCycleStarted()
        callbacks.onLoadStarted("p1")
        now = 400
        callbacks.record("p1", FillStatus.FILLED)
        val ad = entry("p1", 2.5f)
        callbacks.trackCached(ad)
        now = 500
        callbacks.trackRemoved(ad, RemovalReason.POPPED)
        // Empty from 500: a retry waits from 600 to 900, then nothing loads until 1000.
        now = 600
        callbacks.onRetryScheduled(300)
        now = 900
        callbacks.onCycleStarted()
        now = 1_000

        val section = section()
        assertEquals(StarvationStats(400, 2, 1, 0, 1, 500, 500, 300, 200), section.starvation)
        // Both retry waits fell while the cache was empty (the first before its first ad).
        assertEquals(RetryMetrics(2, 500, 500, 1_000, 1), section.retryStats)
        // Both loads of p1 took 100 ms, from 0 to 100 ending in no fill and from 300 to 400 ending
        // in a fill. The single cached ad carried an eCPM of 2.5.
        assertEquals(AdStatsRecord("p1", 2, 1, 1, 0, 100, 100, 2.5, 2.5, 2.5), section.waterfall.statsRecords.single())
        assertEquals(ShowDemandStats(1, 0), section.showDemand)
    }

    @Test
    fun requestsAnsweredOnRegisteringAreNotDeferred() {
        // This request is resolved before start, so it is answered on registering and does not
        // count as deferred.
        callbacks.newRequestMetrics().run {
            resolved()
            start()
        }
        val waiting = callbacks.newRequestMetrics().also { it.start() }
        callbacks.newRequestMetrics().start()
        now = 400
        waiting.resolved()

        // Three requests are counted: one answered on registering, one started at 0 and resolved
        // at 400, and one never resolved.
        assertEquals(LoadDemandStats(3, 1, 1, 200, 400), section().loadDemand)
    }
}
