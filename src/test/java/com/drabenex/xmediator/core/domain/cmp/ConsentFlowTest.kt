/*
 * Drives ConsentGatherer and CMPProviderService against a fresh ConsentCoordinator and a
 * CmpEventHub with one listener, which turns each event into a string in the heard queue. Each
 * test can then check both what the flow stored and what listeners were told. Outside the EEA the
 * flow finishes without a form. With the EEA debug geography it shows a dialog and suspends until
 * a button is clicked, so those tests launch it on an Unconfined scope and answer the dialog from
 * the test thread. The privacy form is available after an answered flow and unavailable in a test
 * that runs none.
 */
package com.drabenex.xmediator.core.domain.cmp

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import com.drabenex.xmediator.core.api.entities.CMPDebugGeography
import com.drabenex.xmediator.core.api.entities.CMPDebugSettings
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.weldedor.android.xmediator.core.internal.CmpProviderLoader
import com.weldedor.android.xmediator.core.internal.ConsentAlreadyGathered
import com.weldedor.android.xmediator.core.internal.ConsentCoordinator
import com.weldedor.android.xmediator.core.internal.ConsentGathered
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The automatic consent flow and the privacy form, run on the consent platform stand-in: what the
 * flow stores for the init request, what CMP listeners hear and what the privacy form callback
 * gets.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentFlowTest {

    private lateinit var activity: Activity
    private lateinit var consentInfoProvider: ConsentCoordinator
    private lateinit var hub: CmpEventHub
    /**
     * A blocking queue lets nextHeard wait for an event that the hub may deliver after the
     * triggering call has returned.
     */
    private val heard = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        consentInfoProvider = ConsentCoordinator()
        hub = CmpEventHub(CoroutineDispatchers())
        // The only listener, so every event from the hub's dispatch becomes exactly one queued
        // string.
        hub.listeners.add(object : CMPListener {
            override fun onConsentRequestSuccess(consentResult: CMPConsentResult) {
                heard.add("success ${consentResult.status.javaClass.simpleName} canRequestAds=${consentResult.canRequestAds}")
            }

            override fun onConsentRequestFailed(error: CMPError) {
                heard.add("failed ${error.reason}")
            }

            override fun onConsentFormRequired() {
                heard.add("form required")
            }
        })
    }

    /**
     * Returns null when nothing arrives within five seconds, so a missing event fails the
     * assertEquals that follows instead of hanging the test.
     */
    private fun nextHeard(): String? = heard.poll(5, TimeUnit.SECONDS)

    private fun gatherer() = ConsentGatherer(consentInfoProvider, hub)

    private fun eea() = ConsentInformation(cmpDebugSettings = CMPDebugSettings(CMPDebugGeography.EEA))

    /**
     * Clicks a button of the most recent dialog, then runs the main looper so that work posted by
     * the click has completed before the test reads the stored result.
     */
    private fun answerLatestDialog(button: Int) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun outsideEeaConsentCountsAsAlreadyGatheredWithoutAForm() {
        // runBlocking is enough here because outside the EEA no form is shown, and the flow
        // returns without waiting for input.
        runBlocking { gatherer().runConsentFlow(WeakReference(activity), activity.application, ConsentInformation()) }

        val result = consentInfoProvider.consentSource!!
        assertEquals(ConsentAlreadyGathered, result.status)
        assertEquals(true, result.canRequestAds)
        assertEquals("UMP stand-in", result.cmpProviderName)
        assertEquals("success AlreadyGathered canRequestAds=true", nextHeard())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun inEeaTheFormIsShownAndItsAnswerStoredAsGathered() {
        // Unconfined runs the flow on this thread until it first suspends on the form, so launch
        // returns with the dialog already shown and ready to be answered.
        CoroutineScope(Dispatchers.Unconfined).launch {
            gatherer().runConsentFlow(WeakReference(activity), activity.application, eea())
        }
        // The flow waits on the form; nothing is stored yet.
        assertNull(consentInfoProvider.consentSource)
        assertEquals("form required", nextHeard())

        // The negative button still leads to Gathered with canRequestAds true, as the assertions
        // below show.
        answerLatestDialog(AlertDialog.BUTTON_NEGATIVE)

        val result = consentInfoProvider.consentSource!!
        assertEquals(ConsentGathered, result.status)
        assertEquals(true, result.canRequestAds)
        assertEquals("success Gathered canRequestAds=true", nextHeard())
    }

    @Test
    fun privacyFormAfterConsentCompletesWithoutError() {
        CoroutineScope(Dispatchers.Unconfined).launch {
            gatherer().runConsentFlow(WeakReference(activity), activity.application, eea())
        }
        answerLatestDialog(AlertDialog.BUTTON_POSITIVE)
        // Drops the form-required and success events of the first flow, so nextHeard sees only the
        // event from the privacy form.
        heard.clear()
        val service = CMPProviderService(CmpProviderLoader, hub)
        assertTrue(service.isPrivacyFormAvailable(activity))

        val reasons = mutableListOf<String?>()
        var completed = false
        // The callback records the error's reason, which is null on success, and flags completion.
        service.showPrivacyForm(activity) { error -> reasons.add(error?.reason); completed = true }
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the form's dialog is up but the callback has not run; it runs only once
        // the dialog is answered.
        assertFalse(completed)
        answerLatestDialog(AlertDialog.BUTTON_POSITIVE)

        assertEquals(listOf<String?>(null), reasons)
        assertEquals("success PrivacyOptionsUpdated canRequestAds=true", nextHeard())
    }

    @Test
    fun privacyFormThatIsNotAvailableReportsTheErrorToCallbackAndListeners() {
        val service = CMPProviderService(CmpProviderLoader, hub)
        // No consent flow runs in this test, so the service reports the form unavailable.
        assertFalse(service.isPrivacyFormAvailable(activity))

        val reasons = mutableListOf<String?>()
        service.showPrivacyForm(activity) { error -> reasons.add(error?.reason) }
        shadowOf(Looper.getMainLooper()).idle()

        // The same reason goes both to the callback and, as a failed event, to the listeners.
        assertEquals(listOf<String?>("Privacy options form is not required."), reasons)
        assertEquals("failed Privacy options form is not required.", nextHeard())
    }
}
