/*
 * startOnce runs before each test, but only the first run starts the SDK, and it keeps the three
 * results in the companion object. Companion fields outlive test instances, so later tests read
 * those results instead of starting again. Results arrive on callbacks and are captured in
 * AtomicReferences, which await collects while it keeps idling Robolectric's main looper for up to
 * ten seconds. Calls that block until Main answers go through offMain so the main looper stays
 * free to serve them. Later tests poll reads and the backend's recorded calls, because the SDK
 * finishes some of its work asynchronously.
 */
package com.weldedor.android.xmediator.unityproxy

import android.app.Activity
import android.os.Looper
import backend.MediationBackend
import com.drabenex.android.xmediator.unityproxy.cmp.CMPProviderProxy
import com.drabenex.android.xmediator.unityproxy.cmp.UnityShowPrivacyFormCallback
import com.drabenex.android.xmediator.unityproxy.dto.AdOpportunityEventDto
import com.drabenex.android.xmediator.unityproxy.dto.AppEventDto
import com.drabenex.android.xmediator.unityproxy.dto.ConsentInformationDto
import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.InitResultDto
import com.drabenex.android.xmediator.unityproxy.dto.InitSettingsDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.MediationResultDto
import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDto
import com.drabenex.android.xmediator.unityproxy.initialize.UnityInitCallback
import com.drabenex.android.xmediator.unityproxy.initialize.UnityMediationCallback
import com.drabenex.android.xmediator.unityproxy.initialize.XMediatorSdkProxy
import com.drabenex.xmediator.core.utils.HostSupplier
import com.drabenex.xmediator.mediation.applovin.max.aps.MaxMediationAPS
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldedor.android.xmediator.unityproxy.events.EventTrackerProxy
import com.weldedor.android.xmediator.unityproxy.fullscreen.InterstitialAdsProxy
import com.weldedor.android.xmediator.unityproxy.fullscreen.UnityFullScreenListener
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's jobs through the Unity proxies against the backend stand-in. The SDK is one per
 * process: the first test to run starts it (XMediatorSdkProxy.initialize with the app key, then
 * startWith again) and the others use it.
 */
@RunWith(RobolectricTestRunner::class)
class XMediatorProxySdkTest {

    /**
     * The outcomes of startOnce: the first initialize's init and mediation results, and the result
     * of the repeated start.
     */
    private class Start(
        val initialize: InitResultDto,
        val mediation: MediationResultDto,
        val again: InitResultDto,
    )

    /**
     * Shared by every test in the class because the SDK's state is process-wide. A per-instance
     * field would be reset for each test while the SDK stays started.
     */
    companion object {
        private const val APP_KEY = "proxy-app-key"
        private lateinit var backend: MediationBackend
        private lateinit var activity: Activity
        /**
         * Set before the start itself, so a start that throws is not tried again by the next test.
         * start then stays null, and start!! fails.
         */
        private var started = false
        private var start: Start? = null
    }

    /**
     * Polls every 10 ms and idles the main looper each round, so callbacks posted to Main get to
     * run. It throws AssertionError when nothing arrives within 10 s.
     */
    private fun <T : Any> await(result: AtomicReference<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.get() ?: throw AssertionError("no result within 10 s")
    }

    /** Reads that block until Main answers are made from another thread, as Unity's are. */
    private fun <T : Any> offMain(read: () -> T): T {
        val result = AtomicReference<T>()
        // A plain thread does the read, while the calling thread stays in await and idles the main
        // looper that the read waits on.
        Thread { result.set(read()) }.start()
        return await(result)
    }

    private fun initCallback(result: AtomicReference<InitResultDto>) = object : UnityInitCallback {
        override fun onInitCompleted(initResultDto: InitResultDto) = result.set(initResultDto)
    }

    private fun startWith(appKey: String): InitResultDto {
        val result = AtomicReference<InitResultDto>()
        // Only ever called after initialize has succeeded, so it answers with the re-init result.
        XMediatorAdsProxy.startWith(activity, "2022.3", appKey, InitSettingsDto("1.0", false, false, null, null), initCallback(result))
        return await(result)
    }

    @Before
    fun startOnce() {
        // Every test instance runs this method, but only the first one does the work.
        if (started) return
        started = true
        backend = MediationBackend.start()
        // The network params carry the ad unit used by the interstitial load and the slot id
        // aps-slot that the bid test stores a response for.
        backend.registerApp(
            APP_KEY,
            MediationBackend.Network(
                "max",
                "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork",
                mapOf("sdk_key" to "max-sdk-key", "med_key" to "X3M", "adunit_id" to "max-ad-unit", "aps_slot_id" to "aps-slot"),
            ),
        )
        val toggles = JsonArray()
        // The init answer carries these switches, one each for consent information, ad opportunity
        // events and app events, which are the features the later tests use.
        listOf("consent_information_enabled", "ad_opportunity_event_tracker_enabled", "app_event_tracker_enabled").forEach { toggles.add(it) }
        backend.putInitFields(APP_KEY, JsonObject().apply { add("toggles", toggles) })
        // Set before initialize so that the first request already goes to the backend.
        HostSupplier.host = backend.baseUrl()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val init = AtomicReference<InitResultDto>()
        val mediation = AtomicReference<MediationResultDto>()
        XMediatorSdkProxy.initialize(
            activity, "2022.3", APP_KEY, InitSettingsDto("1.0", false, false, null, null), initCallback(init),
            object : UnityMediationCallback {
                override fun onMediationInitCompleted(mediationResultDto: MediationResultDto) = mediation.set(mediationResultDto)
            },
        )
        // Arguments are evaluated left to right, so both results of the first start are awaited
        // before startWith runs.
        start = Start(await(init), await(mediation), startWith(APP_KEY))
    }

    @Test
    fun startsAnswerWithTheMappedResults() {
        val start = start!!
        assertEquals(InitResultDto.RESULT_SUCCESS, start.initialize.result)
        assertNotNull(start.initialize.sessionId)
        assertEquals(listOf("max"), start.mediation.networks.map { it.name })
        assertTrue(start.mediation.networks.single().isSuccess)
        // Starting again with the same key after success gives RE_INIT.
        assertEquals(InitResultDto.RESULT_RE_INIT, start.again.result)
        assertTrue(XMediatorAdsProxy.isInitialized())
    }

    @Test
    fun consentIsReadBack() {
        XMediatorAdsProxy.setConsentInformation(ConsentInformationDto(false, true, null, false, null))
        val deadline = System.currentTimeMillis() + 10_000
        var read = offMain { XMediatorAdsProxy.getConsentInformation() }
        // The setting takes effect asynchronously, so the read repeats until doNotSell shows true
        // or 10 s pass. When the deadline passes, the assertions below fail.
        while (read.doNotSell != true && System.currentTimeMillis() < deadline) {
            read = offMain { XMediatorAdsProxy.getConsentInformation() }
        }
        assertEquals(false, read.hasUserConsent)
        assertEquals(true, read.doNotSell)
        assertNull(read.isChildDirected)
    }

    @Test
    fun eventsReachTheBackendWithTheUserProperties() {
        XMediatorAdsProxy.setUserId("player-7")
        XMediatorAdsProxy.setCustomPropertyInt("level", 7)
        // The SDK stores the user id on a worker of its own after setUserId returns.
        val deadline = System.currentTimeMillis() + 10_000
        // Read off Main and repeated until the user id appears.
        var userId = offMain { XMediatorAdsProxy.getUserProperties() }.userId
        while (userId == null && System.currentTimeMillis() < deadline) {
            userId = offMain { XMediatorAdsProxy.getUserProperties() }.userId
        }
        assertEquals("player-7", userId)
        // One at a time, as the game reaches each moment.
        EventTrackerProxy.trackAdOpportunity(AdOpportunityEventDto("interstitial", "level_end"))
        // Waits for the first event to be sent before the second is tracked.
        awaitSent("AdOpportunity")
        EventTrackerProxy.trackAppEvent(AppEventDto("boss_defeated", null))
        // The app event carries the user properties as they stood when it was tracked: the id and
        // the level 7 set above.
        val properties = awaitSent("AppEvent").getAsJsonObject("user_properties")
        assertEquals("player-7", properties.get("user_id").asString)
        assertEquals(7, properties.getAsJsonObject("custom_properties").get("level").asInt)
    }

    /**
     * Searches every recorded /xmediator/events call, whose body holds an events array, for the
     * first entry with this event name. It idles the main looper each round so the SDK's queued
     * work can send.
     */
    private fun awaitSent(event: String): JsonObject {
        val sent = AtomicReference<JsonObject>()
        val deadline = System.currentTimeMillis() + 10_000
        while (sent.get() == null && System.currentTimeMillis() < deadline) {
            sent.set(
                backend.calls().filter { it.path == "/xmediator/events" }
                    .flatMap { JsonParser.parseString(it.body).asJsonObject.getAsJsonArray("events").map { e -> e.asJsonObject } }
                    .firstOrNull { it.get("event").asString == event },
            )
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return sent.get() ?: throw AssertionError("$event not sent within 10 s")
    }

    @Test
    fun privacyFormNotRequiredCompletesWithItsReason() {
        // No privacy form is needed here, so it reports that no form is available and showing it
        // completes with a reason instead.
        assertEquals(false, CMPProviderProxy.isPrivacyFormAvailable(activity))
        val completed = AtomicReference<String>()
        CMPProviderProxy.showPrivacyForm(activity, object : UnityShowPrivacyFormCallback {
            // A null reason is stored as no error, so await, which waits for a non-null value,
            // still returns, and the assertion can tell a missing reason from the expected text.
            override fun onComplete(reason: String?) = completed.set(reason ?: "no error")
        })
        assertEquals("Privacy options form is not required.", await(completed))
    }

    @Test
    fun apsResponseIsReadByTheMaxAdapterOnTheNextLoad() {
        // Stores a bid for the slot id registered in startOnce's network params.
        MaxMediationAPS.setAdResponse("aps-slot", "aps-bid")
        val loaded = AtomicReference<String>()
        InterstitialAdsProxy.addListener(object : UnityFullScreenListener {
            override fun onLoaded(placementId: String, loadResult: LoadResultDto) = loaded.set(placementId)
            override fun onImpression(placementId: String, impressionData: ImpressionDataDto) = Unit
            override fun onClicked(placementId: String) = Unit
            override fun onFailedToShow(placementId: String, showError: ShowErrorDto) = Unit
            override fun onShowed(placementId: String) = Unit
            override fun onDismissed(placementId: String) = Unit
        })
        // The load goes through the SDK that startOnce started, and the listener records the
        // placement when it loads.
        InterstitialAdsProxy.load("aps-placement")
        assertEquals("aps-placement", await(loaded))
        // The adapter took the stored response during the load, so popping it now returns null.
        assertNull(MaxMediationAPS.popResponseFor("aps-slot"))
    }
}
