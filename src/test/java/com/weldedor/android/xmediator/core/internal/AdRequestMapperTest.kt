/*
 * Checks how JsonResponseMapper turns a WaterfallResponseDTO into the domain answer: auto refresh,
 * confidence, timeout, prefetch budget, next phase and server-bid caching, each falling back to a
 * default when its block is absent.
 */
package com.weldedor.android.xmediator.core.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.time.Duration.Companion.milliseconds

class AdRequestMapperTest {

    private val lifecycle = AdLifecycle("lc", 1, SystemClock2(), null)

    /**
     * Varies only auto refresh, auto-load delay, confidence and extra time. Every other field is
     * fixed, including the phase "p2".
     */
    private fun answer(autoRefresh: Long?, autoLoadDelay: Long?, confidence: ConfidenceDTO?, extraTime: Long?) =
        WaterfallResponseDTO("wf", autoRefresh, autoLoadDelay, confidence, emptyList(), null, PhaseDto("p2"), null, "hit", extraTime, null)

    @Test
    fun mapsTheAnswersOptionalBlocksToTheirDefaults() {
        val timed = JsonResponseMapper().map(answer(30, null, ConfidenceDTO(7, 500), 250), lifecycle)
        // Refresh 30 with no delay becomes TimedAutoRefresh(30, 1).
        assertEquals(TimedAutoRefresh(30, 1), timed.autoRefresh)
        assertEquals(7, timed.confidence)
        assertEquals(500L, timed.timeout)
        assertEquals(250.milliseconds, timed.prefetchTimeBudget)
        assertEquals(Phase("p2"), timed.nextPhase)
        assertEquals(false, timed.cacheServerBids)

        val bare = JsonResponseMapper().map(answer(0, 5, null, null), lifecycle)
        // A refresh of 0 means NoAutoRefresh even with a delay of 5. A missing confidence gives -1
        // and a timeout of Long.MAX_VALUE, and a missing extra time gives no budget.
        assertEquals(NoAutoRefresh, bare.autoRefresh)
        assertEquals(-1, bare.confidence)
        assertEquals(Long.MAX_VALUE, bare.timeout)
        assertNull(bare.prefetchTimeBudget)
        // A delay of 0 maps like a missing one, to 1, while 5 is kept as 5.
        assertEquals(TimedAutoRefresh(30, 1), JsonResponseMapper().map(answer(30, 0, null, null), lifecycle).autoRefresh)
        assertEquals(TimedAutoRefresh(30, 5), JsonResponseMapper().map(answer(30, 5, null, null), lifecycle).autoRefresh)
    }
}
