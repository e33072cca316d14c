package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The IAF rule choice: a rule is taken when its formats' cached ads sum above the target scaled by
 * its ratio; without a target, only when it needs none and the force toggle is off.
 */
class RuleSelectorTest {

    private fun entry(ecpm: Float): AdapterEntry {
        val instance = AdInstance(
            InstanceConfiguration("i$ecpm", "name", "adapter", "network", ecpm, MediationKey.X3M),
            AdPartner("p", "partner", "Adapter", emptyMap()),
        )
        return AdapterEntry(AdPlacement("r", "p", AdType.INTERSTITIAL, "l", listOf(instance)), instance)
    }

    private val cache = mapOf<AdFormat, List<AdapterEntry>>(AdFormat.itt to listOf(entry(2f)), AdFormat.rewarded to listOf(entry(2f)))

    @Test
    fun takesTheFirstRuleWhoseAdsBeatTheScaledTarget() {
        val strict = AdSequence(listOf(AdFormat.itt, AdFormat.rewarded), 1.5f, false)
        val loose = AdSequence(listOf(AdFormat.itt, AdFormat.rewarded), 1.2f, false)
        val selector = RuleSelector { false }
        // 2 + 2 = 4: not above 3 * 1.5, above 3 * 1.2.
        assertEquals(loose, selector.selectRule(listOf(strict, loose), InstanceValue(3f, 0), cache))
        assertNull(selector.selectRule(listOf(AdSequence(listOf(AdFormat.apo), 1f, false)), InstanceValue(1f, 0), cache))
    }

    @Test
    fun withoutATargetTakesOnlyRulesThatNeedNoneWhileTheToggleIsOff() {
        val free = AdSequence(listOf(AdFormat.rewarded), 1f, false)
        val needsTarget = AdSequence(listOf(AdFormat.rewarded), 1f, true)
        assertEquals(free, RuleSelector { false }.selectRule(listOf(needsTarget, free), null, cache))
        assertNull(RuleSelector { true }.selectRule(listOf(free), null, cache))
    }
}
