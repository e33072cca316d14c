/*
 * Builds a Retrofit WaterfallApi with Gson against a MediationBackend that has one network
 * registered for app-key and no fill for empty-placement. It sends a request DTO whose optional
 * parts are mostly null or empty. The answer's instances are converted with
 * toWaterfallAdapterConfiguration, and the backend's recorded calls show the JSON that actually
 * went out. The last test skips HTTP and gives JSON written by hand straight to Gson, to fix how
 * each instance field is parsed.
 */
package com.weldedor.android.xmediator.core.internal

import backend.MediationBackend
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The waterfall call: the request goes out for its placement, the answer comes back as
 * WaterfallResponseDTO and its instances turn into adapter configurations.
 */
@RunWith(RobolectricTestRunner::class)
class WaterfallApiTest {

    /**
     * Set up while the test instance is built: one network whose params carry med_key and a JSON
     * boolean report_sub_network, and one placement that never fills.
     */
    private val backend = MediationBackend.start().apply {
        registerApp(
            "app-key",
            MediationBackend.Network("max", "XMediatorMaxPostbidMediationNetwork", mapOf("med_key" to "X3M", "report_sub_network" to true)),
        )
        setNoFill("empty-placement")
    }

    private val api = Retrofit.Builder()
        .baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(WaterfallApi::class.java)

    /**
     * Each test instance starts its own backend at construction and stops it here.
     */
    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Only placementId varies. The lifecycle scope's 1_000 is checked later in the sent body.
     */
    private fun request(placementId: String) = WaterfallRequestDTO(
        sessionId = "session-1",
        app = AppInfoDTO("app-key", "com.example.game", "1.0"),
        sdk = SdkInfoDto(),
        placementId = placementId,
        lifecycleId = "lifecycle-1",
        type = "interstitial",
        test = false,
        verbose = false,
        stats = emptyMap(),
        prebids = emptyList(),
        device = null,
        appStatus = null,
        placementSize = null,
        userProperties = UserPropertiesDto(null, null, null, null, null, emptyMap(), null),
        customProperties = emptyMap(),
        consentInformation = ConsentDto(),
        lifetimeScopeDto = null,
        lifecycleScopeDto = LifecycleScopeDto(null, null, 1_000L, null),
        sessionScopeDto = null,
        cachesState = null,
        behavioralStatsReportTimeSeries = null,
        lastSessionsReport = null,
        debugging = null,
        userContext = null,
    )

    @Test
    fun aPlacementThatFillsAnswersWithItsInstances() = runBlocking {
        // The placement id goes both inside the body and as the call's own argument, together with
        // the format type.
        val response = api.fetchWaterfall(request("interstitial-placement"), "interstitial-placement", "interstitial")

        assertTrue(response.isSuccessful)
        // single() also fails the test if the answer holds anything other than exactly one
        // instance.
        val instance = response.body()!!.instances.single().toWaterfallAdapterConfiguration()
        assertEquals("max", instance.name)
        assertEquals("XMediatorMaxPostbidMediationNetwork", instance.classname)
        // The network's med_key param X3M is read as MediationKey.X3M.
        assertEquals(MediationKey.X3M, instance.mediationKey)
        // report_sub_network was sent as the JSON boolean true and reads back as true.
        assertTrue(instance.reportSubNetwork)
        assertEquals(AdapterMode.MEDIATION, instance.mode)
        // The body went out under the request's own keys.
        val sent = JsonParser.parseString(backend.calls().single().body).asJsonObject
        // single() also shows that the fetch made exactly one call.
        assertEquals("/xmediator/waterfall", backend.calls().single().path)
        assertEquals("interstitial-placement", sent["placement_id"].asString)
        assertEquals("app-key", sent["app"].asJsonObject["app_key"].asString)
        // lcs holds the lifecycle scope, and its init_timestamp is the 1_000 given in request().
        assertEquals(1_000L, sent["lcs"].asJsonObject["init_timestamp"].asLong)
    }

    @Test
    fun aPlacementWithoutFillAnswersWithNoInstances() = runBlocking {
        val response = api.fetchWaterfall(request("empty-placement"), "empty-placement", "interstitial")

        assertTrue(response.isSuccessful)
        // No fill is a successful HTTP answer with an empty instance list, not an error response.
        assertTrue(response.body()!!.instances.isEmpty())
    }

    @Test
    fun instanceModesFlagsAndMediationKeyAreReadAsTheBackendSendsThem() {
        // A server-bidding instance marked cacheable is cached; a client-bidding one is not.
        val serverBid = Gson().fromJson(
            """{"id":"i1","name":"n","classname":"C","params":{},"ecpm":1.5,"timeout":3000,"confidence":1,"priority":2,"mode":"SERVER_BIDDING","cb":true}""",
            WaterfallAdapterConfigurationDto::class.java,
        ).toWaterfallAdapterConfiguration()
        assertEquals(AdapterMode.SERVER_BIDDING, serverBid.mode)
        assertTrue(serverBid.serverBiddingCacheable)
        // The timeout is given in milliseconds, 3000, and read back as a Duration.
        assertEquals(3000L, serverBid.timeout.inWholeMilliseconds)

        val clientBid = Gson().fromJson(
            """{"id":"i1","name":"n","classname":"C","params":{},"mode":"CLIENT_BIDDING","cb":true}""",
            WaterfallAdapterConfigurationDto::class.java,
        ).toWaterfallAdapterConfiguration()
        // cb is true here as well, so cacheability also depends on the mode being SERVER_BIDDING.
        assertFalse(clientBid.serverBiddingCacheable)

        // Only a "true" text counts as a flag; an unknown mode fails the conversion.
        val flags = Gson().fromJson(
            """{"id":"i1","name":"n","classname":"C","params":{"report_sub_network":"1","enable_autorefresh":"TRUE"},"mode":" "}""",
            WaterfallAdapterConfigurationDto::class.java,
        ).toWaterfallAdapterConfiguration()
        // The text 1 is not true, so the flag stays false.
        assertFalse(flags.reportSubNetwork)
        // TRUE in upper case still counts, so the text check ignores case.
        assertTrue(flags.enableAutoRefresh)
        // A blank mode falls back to MEDIATION instead of failing.
        assertEquals(AdapterMode.MEDIATION, flags.mode)
        // With no med_key param, the mediation key is something other than X3M.
        assertFalse(flags.mediationKey == MediationKey.X3M)

        val unknown = Gson().fromJson(
            """{"id":"i1","name":"n","classname":"C","params":{},"mode":"waterfall"}""",
            WaterfallAdapterConfigurationDto::class.java,
        )
        // runCatching captures the throw so that its type, IllegalStateException, can be checked.
        assertTrue(runCatching { unknown.toWaterfallAdapterConfiguration() }.exceptionOrNull() is IllegalStateException)
    }
}
