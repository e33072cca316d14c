/*
 * Checks EcpmOverride.applyReportedEcpm, which takes the adapter's load info, the instance eCPM
 * and a string, and returns the eCPM to use. Its choice depends on the global toggles, which
 * tearDown clears after each test.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.utils.XMediatorToggles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcpmOverrideTest {

    /**
     * Builds load info whose extras hold only the reported_ecpm entry, given either as text or as
     * a number.
     */
    private fun reported(value: Any) = AdapterLoadInfo(extras = mapOf("reported_ecpm" to value))

    @After
    fun tearDown() {
        XMediatorToggles.setInternalToggles(emptySet())
    }

    @Test
    fun reportedEcpmReplacesTheInstanceEcpmOnlyWithTheOverrideOnAndAParsableValue() {
        // With the override toggle off, the instance eCPM of 1.2 stays even though the report
        // parses.
        assertEquals(1.2f, EcpmOverride.applyReportedEcpm(reported("0.85"), 1.2f, "max"), 0f)

        XMediatorToggles.setInternalToggles(setOf("reported_ecpm_override"))
        assertEquals(0.85f, EcpmOverride.applyReportedEcpm(reported("0.85"), 1.2f, "max"), 0f)
        assertEquals(1.5f, EcpmOverride.applyReportedEcpm(reported(1.5f), 1.2f, "max"), 0f)
        // Unparsable text, extras without the key and null load info all fall back to the instance
        // eCPM of 1.2.
        assertEquals(1.2f, EcpmOverride.applyReportedEcpm(reported("n/a"), 1.2f, "max"), 0f)
        assertEquals(1.2f, EcpmOverride.applyReportedEcpm(AdapterLoadInfo(creativeId = "c1"), 1.2f, "max"), 0f)
        assertEquals(1.2f, EcpmOverride.applyReportedEcpm(null, 1.2f, "max"), 0f)
    }

    @Test
    fun aReportedZeroCountsUnlessTheIgnoreZeroToggleIsOn() {
        XMediatorToggles.setInternalToggles(setOf("reported_ecpm_override"))
        // With only the override on, a reported zero replaces 1.2.
        assertEquals(0f, EcpmOverride.applyReportedEcpm(reported("0"), 1.2f, "max"), 0f)

        XMediatorToggles.setInternalToggles(setOf("reported_ecpm_override", "ignore_reported_ecpm_zero_enabled"))
        assertEquals(1.2f, EcpmOverride.applyReportedEcpm(reported("0"), 1.2f, "max"), 0f)
        // The ignore-zero toggle affects only zero, so a reported 0.3 still replaces 1.2.
        assertEquals(0.3f, EcpmOverride.applyReportedEcpm(reported("0.3"), 1.2f, "max"), 0f)
    }
}
