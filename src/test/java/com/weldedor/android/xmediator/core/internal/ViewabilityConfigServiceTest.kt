/*
 * Sets the configuration map through the static ViewabilityConfigService.updateConfigurations and
 * the switches through XMediatorToggles.setInternalToggles. Both are process-wide, and the test
 * reads them back through one instance's resolveViewabilityConfig and getDefaultConfig.
 * Configurations are told apart only by their time field. Because both stores are global, tearDown
 * empties them after each test so that no test sees another's settings.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewabilityConfigServiceTest {

    private val service = ViewabilityConfigService()

    /**
     * Only time varies, so the time returned names the key it came from: 1 is default, 2
     * default.banner, 3 max, 4 max.applovin and 5 max.applovin.interstitial.
     */
    private fun config(time: Long) = ViewabilityConfiguration(time, 100, FixedVisibleArea(1L), false, 1000, 2000, null)

    @After
    fun tearDown() {
        ViewabilityConfigService.updateConfigurations(emptyMap<String, ViewabilityConfiguration>())
        XMediatorToggles.setInternalToggles(emptySet())
    }

    @Test
    fun configurationIsLookedUpFromTheMostSpecificKeyAndDefaultsIgnoreTheNetwork() {
        ViewabilityConfigService.updateConfigurations(
            mapOf(
                "default" to config(1),
                "default.banner" to config(2),
                "max" to config(3),
                "max.applovin" to config(4),
                "max.applovin.interstitial" to config(5),
            )
        )
        val max = MediationKey("max")

        // The full key max.applovin.interstitial exists, so its time, 5, is returned.
        assertEquals(5L, service.resolveViewabilityConfig(AdType.INTERSTITIAL, max, "applovin", "applovin").time)
        // There is no max.applovin.banner key, so max.applovin gives 4, ahead of default.banner.
        assertEquals(4L, service.resolveViewabilityConfig(AdType.BANNER, max, "applovin", "applovin").time)
        // There are no admob keys under max, so the mediation key alone gives 3.
        assertEquals(3L, service.resolveViewabilityConfig(AdType.BANNER, max, "admob", "admob").time)
        // An unknown mediation falls back to the format default, default.banner.
        assertEquals(2L, service.resolveViewabilityConfig(AdType.BANNER, MediationKey("other"), "admob", "admob").time)
        // There is no default.rewarded key, so the plain default gives 1.
        assertEquals(1L, service.resolveViewabilityConfig(AdType.REWARDED, MediationKey("other"), "admob", "admob").time)

        // getDefaultConfig takes only the format and reads only the default keys: banner gives 2,
        // and native falls back to default, 1.
        assertEquals(2L, service.getDefaultConfig(AdType.BANNER).time)
        assertEquals(1L, service.getDefaultConfig(AdType.NATIVE).time)

        // A new set of configurations replaces the old one; nothing known falls back to the built-in default.
        ViewabilityConfigService.updateConfigurations(mapOf("x" to config(9)))
        // assertSame checks that the answer is the built-in DEFAULT instance itself.
        assertSame(ViewabilityConfiguration.DEFAULT, service.getDefaultConfig(AdType.BANNER))
    }

    @Test
    fun networkImpressionCallbackIsForcedForOtherMediationsAndDecidedByTogglesForX3m() {
        ViewabilityConfigService.updateConfigurations(mapOf("default" to config(1)))

        // Another mediation's networks always report their own impressions; the stored entry stays as it was.
        assertTrue(service.resolveViewabilityConfig(AdType.BANNER, MediationKey("max"), "admob", "AdMob").useImpressionCallback)
        assertFalse(service.getDefaultConfig(AdType.BANNER).useImpressionCallback)

        // For X3M it is on only where a toggle enables it for the network (or all networks) and the format.
        val x3m = MediationKey("X3M")
        assertFalse(service.resolveViewabilityConfig(AdType.BANNER, x3m, "admob", "AdMob").useImpressionCallback)
        XMediatorToggles.setInternalToggles(setOf("xmediator_admob_sdk_banner_impression_enabled"))
        assertTrue(service.resolveViewabilityConfig(AdType.BANNER, x3m, "admob", "AdMob").useImpressionCallback)
        assertFalse(service.resolveViewabilityConfig(AdType.INTERSTITIAL, x3m, "admob", "AdMob").useImpressionCallback)
        // Native follows the banner toggle, while interstitial does not.
        assertTrue(service.resolveViewabilityConfig(AdType.NATIVE, x3m, "admob", "AdMob").useImpressionCallback)

        XMediatorToggles.setInternalToggles(
            setOf("xmediator_all_networks_sdk_fullscreen_impression_enabled", "xmediator_admob_sdk_fullscreen_impression_disabled")
        )
        // The all_networks switch turns fullscreen on for every network, and rewarded counts as
        // fullscreen, so vungle's answer is true.
        assertTrue(service.resolveViewabilityConfig(AdType.REWARDED, x3m, "vungle", "Vungle").useImpressionCallback)
        // admob's own disabled switch wins over the all_networks enable.
        assertFalse(service.resolveViewabilityConfig(AdType.REWARDED, x3m, "admob", "AdMob").useImpressionCallback)

        // The skip switch makes every mediation go by the toggles.
        XMediatorToggles.setInternalToggles(setOf("skip_force_mediation_sdk_impression"))
        // With the skip switch and no enabling toggle, max's banner now resolves to false, unlike
        // the forced true earlier in this test.
        assertFalse(service.resolveViewabilityConfig(AdType.BANNER, MediationKey("max"), "admob", "AdMob").useImpressionCallback)
    }
}
