/*
 * Exercises ConsentCoordinator, the locator-created consent provider, ChildConsentSanitizer,
 * CmpConsentProvider and MediationStateProvider. Whether set consent is kept depends on the global
 * XMediatorToggles set, which resetToggles clears after each test. The IAB tests write straight
 * into the app's default SharedPreferences file, named as the package name plus _preferences. Each
 * provider is built before the values are written, so values stored later must still reach it.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.domain.cmp.CmpConsentProvider
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The consent the app sets (kept only while the backend switches it on) and the IAB signals the
 * adapters read from the consent platform's keys.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentSignalsTest {

    @After
    fun resetToggles() {
        // The toggle set is global. Without this reset, the consent switch would stay on for later
        // tests, including the one that expects consent to read as unset.
        XMediatorToggles.setInternalToggles(emptySet())
    }

    @Test
    fun setConsentIsWhatIsReadBackWhileTheBackendEnablesIt() = runBlocking {
        XMediatorToggles.setInternalToggles(setOf("consent_information_enabled"))
        val coordinator = ConsentCoordinator()
        val set = ConsentInformation(hasUserConsent = true, doNotSell = false, isChildDirected = true)

        coordinator.setConsentInformation(set)

        assertEquals(set, coordinator.latestConsent)
        // The cached latestConsent and the suspend fetch both return the value that was set.
        assertEquals(set, coordinator.fetchConsentInformation())
    }

    @Test
    fun aChildDirectedConsentIsReadBackInTheNextSession() = runBlocking {
        XMediatorToggles.setInternalToggles(setOf("consent_information_enabled"))
        // ServiceLocator.application is global, so the previous value is kept here and put back at
        // the end.
        val previous = ServiceLocator.application
        ServiceLocator.application = RuntimeEnvironment.getApplication()
        // The first provider persists the child-directed flag, which the second provider then
        // reads.
        ServiceLocator.createConsentInfoProvider().setConsentInformation(ConsentInformation(isChildDirected = true))

        // A new session's provider has nothing cached and reads the flag from storage.
        val nextSession = ServiceLocator.createConsentInfoProvider()
        assertEquals(true, nextSession.fetchConsentInformation().isChildDirected)

        // False is stored as an absent key, which leaves the shared store as other tests expect it.
        nextSession.setConsentInformation(ConsentInformation(isChildDirected = false))
        ServiceLocator.application = previous
    }

    @Test
    fun withoutTheBackendSwitchConsentReadsAsUnset() = runBlocking {
        val coordinator = ConsentCoordinator()
        assertNull(coordinator.latestConsent)

        coordinator.setConsentInformation(ConsentInformation(hasUserConsent = true, doNotSell = true))

        // Without the toggle, the set call still replaces null with an empty ConsentInformation,
        // dropping the consent and do-not-sell values it was given.
        assertEquals(ConsentInformation(), coordinator.latestConsent)
    }

    @Test
    fun childDirectedConsentDropsTheAdvertisingIdFromTheDeviceSent() = runBlocking {
        XMediatorToggles.setInternalToggles(setOf("consent_information_enabled"))
        val coordinator = ConsentCoordinator()
        val sanitizer = ChildConsentSanitizer(coordinator)
        val device = Device(
            "ES", "carrier", "ua", "phone", "portrait", "make", "model", "android", "15", "35", "hw",
            2400, 1080, 420, "ad-id", "x-ad-id", "wifi", 8000, 4000, 100, "es", null, null, null, null, null, null, null,
        )

        coordinator.setConsentInformation(ConsentInformation(isChildDirected = false))
        // When consent is not child-directed, the sanitizer returns the very same instance rather
        // than a copy.
        assertSame(device, sanitizer.sanitize(device))

        coordinator.setConsentInformation(ConsentInformation(isChildDirected = true))
        val sent = sanitizer.sanitize(device)
        assertEquals("", sent.ifa)
        // Only ifa is blanked. The separate xifa value and every other field are equal to the
        // original's.
        assertEquals(device.copy(ifa = ""), sent)
    }

    @Test
    fun additionalConsentAnswersPerVendorFromTheStoredString() {
        val application = RuntimeEnvironment.getApplication()
        val provider = CmpConsentProvider(application)
        // Before anything is stored, additional consent answers null and gdprApplies answers -1.
        assertNull(provider.hasAcConsent(35))
        assertEquals(-1, provider.gdprApplies())

        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("IABTCF_AddtlConsent", "2~1.35.41")
            .putInt("IABTCF_gdprApplies", 1)
            .putString("IABUSPrivacy_String", "1YNN")
            .commit()

        // Once a string is stored, vendor 35 answers true and 36 answers false. A vendor the
        // string does not grant is therefore false, not null.
        assertEquals(true, provider.hasAcConsent(35))
        assertEquals(false, provider.hasAcConsent(36))
        assertEquals(1, provider.gdprApplies())
        assertEquals("2~1.35.41", provider.consentStrings.acString())
        assertEquals("1YNN", provider.consentStrings.usPrivacyString())
        // No TC string key was written, so the TC answer stays null even though gdprApplies is now
        // 1.
        assertNull(provider.hasTcConsent(1))
    }

    @Test
    fun additionalConsentAnswersNothingOnceTheStoredStringIsRemoved() {
        val application = RuntimeEnvironment.getApplication()
        val provider = CmpConsentProvider(application)
        val preferences = application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
        preferences.edit().putString("IABTCF_AddtlConsent", "2~1.35.41").commit()
        assertEquals(true, provider.hasAcConsent(35))

        preferences.edit().remove("IABTCF_AddtlConsent").commit()

        // Removing the key takes the answer back to null, so the provider does not hold on to the
        // value it read earlier.
        assertNull(provider.hasAcConsent(35))
    }

    @Test
    fun theMediationStateFollowsConsentStringsStoredAfterItIsBuilt() {
        val application = RuntimeEnvironment.getApplication()
        val state = MediationStateProvider(application)

        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("IABUSPrivacy_String", "1YNN")
            .commit()

        assertEquals("1YNN", state.usPrivacyString())
    }
}
