/*
 * Calls the static WaterfallRouteFilter.isWaterfallRequest on OkHttp HttpUrl values built from
 * strings, before and after the switch is set. Toggles are process-wide state, so they are reset
 * after the test.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Which requests the global circuit breaker guards: every request, or with the waterfall-only
 * switch on only the waterfall requests.
 */
class WaterfallRouteFilterTest {

    @After
    fun resetToggles() = XMediatorToggles.setInternalToggles(emptySet())

    @Test
    fun withTheWaterfallOnlySwitchOnlyWaterfallRequestsCount() {
        val init = "https://api.example/xmediator/init".toHttpUrl()
        val next = "https://api.example/xmediator/waterfall/next".toHttpUrl()
        // With no toggles set, even the init path is guarded.
        assertTrue(WaterfallRouteFilter.isWaterfallRequest(init))

        XMediatorToggles.setInternalToggles(setOf("global_circuit_breaker_waterfall_only_enabled"))
        assertFalse(WaterfallRouteFilter.isWaterfallRequest(init))
        // A path below /xmediator/waterfall counts, and so does the bare path on the next line.
        assertTrue(WaterfallRouteFilter.isWaterfallRequest(next))
        assertTrue(WaterfallRouteFilter.isWaterfallRequest("https://api.example/xmediator/waterfall".toHttpUrl()))
    }
}
