/*
 * Each test starts a local MediationBackend, points a Retrofit EventsApi at it and builds an
 * EventBatchProcessor. Its BatchNotifierConfiguration holds the trigger kinds, the maximum batch
 * size, the idle time and a banner-trigger flag. Events are added from the test thread but sent on
 * the processor's own dispatchers, so assertions poll the backend's recorded calls instead of
 * awaiting a callback. AdConfigDefaults.settings is global, and stop restores its default after
 * tests that change it.
 */
package com.weldedor.android.xmediator.core.internal

import backend.MediationBackend
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.time.Duration

/**
 * The events batch: when the processor sends what it has queued, and what the backend receives.
 */
@RunWith(RobolectricTestRunner::class)
class EventBatchProcessorTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own backend, and
     * calls from one test never appear in another.
     */
    private val backend = MediationBackend.start()

    private val api = Retrofit.Builder()
        .baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(EventsApi::class.java)

    private val appDetails = ServiceRepository("app-key", "com.example.game", "2.1")

    /**
     * Only the four configuration values vary between tests; the API, app details, dispatchers and
     * stats reporter stay fixed.
     */
    private fun processor(triggers: List<AdEvent>, maxSize: Int, maxIdleMillis: Long, ignoreBanTriggers: Boolean = false) =
        EventBatchProcessor(
            BatchNotifierConfiguration(triggers, maxSize, maxIdleMillis, ignoreBanTriggers),
            BatchFactory(api, null),
            appDetails,
            CoroutineDispatchers(),
            NoOpBehavioralStatsReporter(),
        )

    private val device = Device(
        "ES", "carrier", "ua", "phone", "portrait", "make", "model", "android", "14", "34", "hw",
        1920, 1080, 420, "ifa-1", "xifa-1", "wifi", 4096, 1024, 256, "es", null, null, null, null, null, null, null,
    )

    /**
     * All events share one timestamp, session, user, consent and device, so a sent batch
     * identifies them only by id and kind.
     */
    private fun event(id: String, kind: AdEvent, payload: AdOpportunityBase) = BatchEvent(
        id = id,
        event = kind,
        timestamp = 1_700_000_000_000L,
        sessionId = "session-1",
        userProperties = UserProperties(userId = "user-7"),
        consent = ConsentData(
            ConsentInformation(hasUserConsent = true, doNotSell = false),
            CMPConsent(1, "tc-string", null, null, null, null),
        ),
        sessionScope = null,
        globalStatsReport = GlobalStatsReport(LifetimeStatsReport(Duration.ZERO, Duration.ZERO, 0, null, null)),
        device = device,
        appDetails = appDetails,
        payload = payload,
    )

    private fun appEvent(id: String) =
        event(id, AdEvent.AppEvent, AppEvent2("level_up", CustomProperties(mapOf("level" to 3)), true))

    private fun opportunity(id: String, adType: AdType) =
        event(id, AdEvent.AdOpportunity, AdOpportunity(adType, "menu", true, false, setOf("p1"), emptySet()))

    /**
     * Polls every 20 ms for up to 5 s until the expected number of event calls arrives. It then
     * waits 200 ms more, so that an extra batch would also be caught. It returns every call seen,
     * which may be fewer than expected. Tests expecting nothing pass 1 and assert an empty list,
     * which costs the full 5 s.
     */
    private fun sentBatches(expected: Int): List<JsonObject> {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline && eventCalls().size < expected) Thread.sleep(20)
        Thread.sleep(200)
        return eventCalls().map { JsonParser.parseString(it.body).asJsonObject }
    }

    /**
     * Only posts to the events path are counted; any other backend call is ignored.
     */
    private fun eventCalls() = backend.calls().filter { it.path == "/xmediator/events" }

    private fun JsonObject.eventIds() = getAsJsonArray("events").map { it.asJsonObject.get("id").asString }

    @After
    fun stop() {
        backend.stop()
        AdConfigDefaults.settings = InitSettings()
    }

    @Test
    fun triggerEventIsSentAtOnceWithItsContents() {
        AdConfigDefaults.settings = InitSettings(test = true)
        // AppEvent is a trigger, so one event goes out at once, even with a batch size of 10 and a
        // one-minute idle time.
        processor(triggers = listOf(AdEvent.AppEvent), maxSize = 10, maxIdleMillis = 60_000).addEvent(appEvent("e1"))

        val batch = sentBatches(1).single()
        assertEquals("app-key", batch.getAsJsonObject("app").get("app_key").asString)
        assertEquals("com.example.game", batch.getAsJsonObject("app").get("bundle_id").asString)
        // The test flag in the batch mirrors the AdConfigDefaults.settings set at the start of
        // this test.
        assertEquals(true, batch.get("test").asBoolean)
        val sent = batch.getAsJsonArray("events").single().asJsonObject
        assertEquals("e1", sent.get("id").asString)
        assertEquals("AppEvent", sent.get("event").asString)
        assertEquals("session-1", sent.get("session_id").asString)
        assertEquals("user-7", sent.getAsJsonObject("user_properties").get("user_id").asString)
        assertEquals(true, sent.getAsJsonObject("consent").get("has_user_consent").asBoolean)
        assertEquals("tc-string", sent.getAsJsonObject("consent").get("consent_string").asString)
        assertEquals("ifa-1", sent.getAsJsonObject("device").get("ifa").asString)
        assertEquals("level_up", sent.getAsJsonObject("payload").get("name").asString)
        // Custom properties arrive nested under all in the payload's properties object.
        assertEquals(3, sent.getAsJsonObject("payload").getAsJsonObject("properties").getAsJsonObject("all").get("level").asInt)
    }

    @Test
    fun otherEventsWaitForTheBatchSize() {
        val processor = processor(triggers = emptyList(), maxSize = 3, maxIdleMillis = 60_000)
        processor.addEvent(opportunity("a", AdType.INTERSTITIAL))
        processor.addEvent(opportunity("b", AdType.REWARDED))
        // Two events against a size of 3 and a one-minute idle time: nothing is sent within the
        // polling window.
        assertEquals(0, sentBatches(1).size)

        processor.addEvent(opportunity("c", AdType.INTERSTITIAL))

        // The third event reaches the size, and all three go out in one batch in the order they
        // were added.
        assertEquals(listOf(listOf("a", "b", "c")), sentBatches(1).map { it.eventIds() })
    }

    @Test
    fun queuedEventsAreSentWhenTheIdleTimeRunsOut() {
        val processor = processor(triggers = emptyList(), maxSize = 10, maxIdleMillis = 300)
        processor.addEvent(opportunity("a", AdType.INTERSTITIAL))
        processor.addEvent(opportunity("b", AdType.BANNER))

        // A size of 10 is never reached here, so the 300 ms idle time is what sends both events.
        assertEquals(listOf(listOf("a", "b")), sentBatches(1).map { it.eventIds() })
    }

    @Test
    fun bannerOpportunitiesDoNotTriggerWhenBannerTriggersAreIgnored() {
        val processor = processor(listOf(AdEvent.AdOpportunity), maxSize = 10, maxIdleMillis = 60_000, ignoreBanTriggers = true)
        processor.addEvent(opportunity("banner", AdType.BANNER))
        // With ignoreBanTriggers set, a banner opportunity stays queued even though AdOpportunity
        // is a trigger kind.
        assertEquals(0, sentBatches(1).size)

        processor.addEvent(opportunity("inter", AdType.INTERSTITIAL))

        // An interstitial opportunity still triggers a send and carries the queued banner event
        // with it, the banner first.
        assertEquals(listOf(listOf("banner", "inter")), sentBatches(1).map { it.eventIds() })
    }

    @Test
    fun aBatchTheBackendCannotTakeWaitsForTheIdleTimeBeforeItIsSentAgain() {
        // The backend is started and stopped at once, so requests to its URL fail.
        val down = MediationBackend.start().apply { stop() }
        val attempts = AtomicInteger()
        val downApi = Retrofit.Builder()
            .baseUrl(down.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor { attempts.incrementAndGet(); it.proceed(it.request()) }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(EventsApi::class.java)
        val processor = EventBatchProcessor(
            BatchNotifierConfiguration(listOf(AdEvent.AppEvent), 10, 60_000, false),
            BatchFactory(downApi, null), appDetails, CoroutineDispatchers(), NoOpBehavioralStatsReporter(),
        )
        processor.addEvent(appEvent("e1"))
        val deadline = System.currentTimeMillis() + 5_000
        // Waits until the failed event is back in pendingEvents, then 500 ms more to see whether a
        // second attempt follows.
        while (System.currentTimeMillis() < deadline && processor.pendingEvents.get().isEmpty()) Thread.sleep(20)
        Thread.sleep(500)

        // With a 60 s idle time no resend happens in that window, and the event stays pending
        // rather than being dropped.
        assertEquals("one attempt until the idle time runs out", 1, attempts.get())
        assertEquals(listOf("e1"), processor.pendingEvents.get().map { it.id })
    }

    @Test
    fun batchSettingsFromTheInitAnswerKeepTheKindsTheyName() {
        // The DTO reads snake_case JSON. Of the two listed triggers only AppEvent is kept,
        // purchase is not, and the absent banner flag becomes false.
        val settings = Gson().fromJson(
            """{"triggers":["AppEvent","purchase"],"max_size":5,"max_idle_ms":60000}""",
            BatchNotifierConfigDTO::class.java,
        ).toBatchNotifierConfig()
        assertEquals(BatchNotifierConfiguration(listOf(AdEvent.AppEvent), 5, 60_000, false), settings)

        val processor = EventBatchProcessor(
            settings, BatchFactory(api, null), appDetails, CoroutineDispatchers(), NoOpBehavioralStatsReporter(),
        )
        processor.addEvent(opportunity("waits", AdType.INTERSTITIAL))
        processor.addEvent(appEvent("sends"))

        // The opportunity is not a trigger and waits; the app event then sends both. The batch
        // lists the triggering event before the one that was waiting, which is not the order they
        // were added.
        assertEquals(listOf(listOf("sends", "waits")), sentBatches(1).map { it.eventIds() })
    }
}
