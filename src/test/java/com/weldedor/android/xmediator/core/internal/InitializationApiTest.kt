package com.weldedor.android.xmediator.core.internal

import backend.MediationBackend
import com.drabenex.xmediator.core.domain.initialization.entities.BidType
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.time.Duration.Companion.seconds

/**
 * The init call: the request goes to xmediator/init, the answer comes back as InitResponseDTO and
 * maps to the init configuration (InitResponse) the SDK starts its networks from.
 */
@RunWith(RobolectricTestRunner::class)
class InitializationApiTest {

    /**
     * Adapter class name the backend returns for max; the mapped partner must carry it unchanged.
     */
    private val maxAdapter = "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork"

    /**
     * Only app-key is registered, so the request for other-key is what produces the 403.
     */
    private val backend = MediationBackend.start().apply {
        registerApp("app-key", MediationBackend.Network("max", maxAdapter, mapOf("med_key" to "X3M")))
    }

    /**
     * The API is built on the backend's own base URL, so the backend's list of calls records
     * exactly what this test sent.
     */
    private val api = Retrofit.Builder()
        .baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(InitializationApi::class.java)

    @After
    fun stop() {
        backend.stop()
        XMediatorToggles.setInternalToggles(emptySet())
    }

    /**
     * A minimal request in which only the app key varies and every optional section is null.
     */
    private fun request(appKey: String) = InitializationRequestDTO(
        sessionId = "session-1",
        app = AppInfoDTO(appKey, "com.example.game", "1.0"),
        sdk = SdkInfoDto(),
        test = false,
        verbose = false,
        device = DeviceDTO(
            "US", "ua", "phone", "portrait", "maker", "model", "android", "15", "35", "hw", 1920, 1080, 420,
            "ifa", "x-ifa", "wifi", 4096, 2048, 256, "en", null, null, "carrier", null, null, null, null, null,
        ),
        appStatus = AppStatusDto(),
        userProperties = UserPropertiesDto(null, null, null, null, null, emptyMap(), null),
        consentInformation = ConsentDto(),
        lifeTimeScopeDto = null,
        cmpAutomationResult = null,
        behavioralStatsReportTimeSeries = null,
        lastSessionsReport = null,
        debugging = null,
        userContext = null,
    )

    @Test
    fun theInitAnswerMapsToAConfigWithTheAppsNetwork() = runBlocking {
        // The !! turns an answer with no body into a test failure before any mapping is checked.
        val config = api.find(request("app-key"))!!.toDomain(FallbackStrategy.NONE)

        val partner = config.partners.single()
        assertEquals("max", partner.name)
        assertEquals(maxAdapter, partner.className)
        assertEquals("X3M", partner.params["med_key"])
        assertTrue(partner.earlyInit)
        assertEquals(PartnerMode.WATERFALL, partner.mode)
        assertEquals(FallbackStrategy.NONE, config.fallbackStrategy)
        // Sections the answer leaves out take the mapping's defaults.
        assertEquals(10000L, config.pacingSleepDuration)
        assertEquals(LoggersConfiguration.disabled, config.loggersConfiguration)
        assertTrue(config.mappings.isEmpty())
        assertTrue(config.plugins.isEmpty())
        // Exactly one request went out, and it went to the init path.
        assertEquals(listOf("/xmediator/init"), backend.calls().map { it.path })
    }

    @Test
    fun anUnknownAppKeyIsAnHttpError() {
        val error = assertThrows(HttpException::class.java) { runBlocking { api.find(request("other-key")) } }
        assertEquals(403, error.code())
    }

    @Test
    fun sectionsMapInTheirRulesAndDropWhatTheyCannotMap() {
        XMediatorToggles.setInternalToggles(setOf("capping_enabled"))
        // One JSON covers several sections: a partner with two bid slots, one of them with the
        // unknown ad type hologram; plugins; two repository formats; and two capping rules, one
        // using the operator between.
        val json = """
            {"partners": [{"id": "1", "name": "max", "classname": "$maxAdapter", "params": {}, "early_init": false,
               "mode": "waterfall",
               "bid_config": {"a": [{"bid_id": "b1", "ad_type": "banner", "bid_type": "vast"},
                                    {"bid_id": "b2", "ad_type": "hologram"}]}}],
             "init_timeout": 5000, "auction_timeout": 3000, "stats": {}, "toggles": [],
             "plugins": {"mmp": [{"classname": "M", "params": {}}],
                         "analytics": [{"classname": "A1", "params": {}}, {"classname": "A2", "params": {}}]},
             "ar": {"rew": {"min": 1, "max": 2, "parallelism": 1}, "ban": {"min": 1, "max": 3, "parallelism": 2,
                    "eager_placements": [{"id": "p1", "sl": true}]}},
             "max_session_background_time": 30000,
             "capping": {"snapshot_sec": 30, "imp_ret": {"max_sec": 60, "ban_max_rec": 10},
               "rules": [
                 {"name": "good", "target": {"ad_types": ["interstitial"]},
                  "conditions": [{"metric": {"name": "count_purchase", "timespan": {"type": "seconds", "period": 60}},
                                  "operator": "ge", "value": 2}]},
                 {"name": "bad", "target": {"ad_types": ["interstitial"]},
                  "conditions": [{"metric": {"name": "count_purchase", "timespan": {"type": "lifetime"}},
                                  "operator": "between", "value": 2}]}]}}
        """.trimIndent()

        val config = Gson().fromJson(json, InitResponseDTO::class.java).toDomain(FallbackStrategy.NONE)

        // A bid slot for an ad type the SDK does not know is dropped; a partner without init_timeout
        // gets 5 seconds.
        val partner = config.partners.single()
        assertEquals(5_000L, partner.loadTimeout)
        // Of the two slots under "a", only b1 with ad type banner survives; single fails if the
        // hologram slot was kept.
        val slot = partner.bidConfig!!.getValue("a").single()
        assertEquals(AdType.BANNER, slot.adType)
        assertEquals(BidType.VAST, slot.bidType)
        // Every MMP plugin comes before the analytics ones.
        assertEquals(listOf("M", "A1", "A2"), config.plugins.map { it.className })
        // Formats come in the repository's fixed order (banner before rewarded), and a placement's
        // fill-on-close falls back to its single-load flag; without a retry section the default applies.
        val formats = config.adRepositoryConfig!!.adTypeConfigs
        // The JSON lists rew first, yet ban comes out first, with toString rendering it as
        // ban-phone.
        assertEquals(listOf("ban-phone", "rew"), formats.map { it.adType.toString() })
        formats.first().fillPlacements.single().run { assertEquals(listOf<Any>("p1", true, true), listOf(id, showLoading, focusable)) }
        assertEquals(3000L, formats.last().retry.initialDelay)
        // max_session_background_time is given in milliseconds, so 30000 maps to 30 seconds.
        assertEquals(30.seconds, config.maxSessionBackgroundTime)
        // The rule with an unknown operator is dropped, the other kept; without exclude_ban banners
        // are recorded.
        val capping = config.cappingConfiguration!!
        assertEquals(listOf("good"), capping.rules.map { it.id })
        // snapshot_sec 30 becomes a 30-second window.
        assertEquals(30.seconds, capping.window)
        // max_sec 60 and ban_max_rec 10 fill the first two fields; the third is false because the
        // JSON has no exclude_ban.
        assertEquals(ImpressionRecord(60.seconds, 10, false), capping.impressionRecord)
        // The JSON has no events section, so eventsConfig stays null.
        assertNull(config.eventsConfig)
    }

    @Test
    fun aCappingRuleWithoutConditionsIsDroppedAndTheOthersKept() {
        XMediatorToggles.setInternalToggles(setOf("capping_enabled"))
        // The rule named open has no conditions key at all.
        val json = """
            {"partners": [], "init_timeout": 5000, "auction_timeout": 3000, "stats": {}, "toggles": [],
             "capping": {"snapshot_sec": 30, "imp_ret": {"max_sec": 60, "ban_max_rec": 10}, "rules": [
               {"name": "open", "target": {"ad_types": ["interstitial"]}},
               {"name": "good", "target": {"ad_types": ["interstitial"]},
                "conditions": [{"metric": {"name": "count_purchase", "timespan": {"type": "lifetime"}},
                                "operator": "ge", "value": 2}]}]}}
        """.trimIndent()

        val config = Gson().fromJson(json, InitResponseDTO::class.java).toDomain(FallbackStrategy.NONE)

        // Only good remains, so one bad rule does not drop the whole capping section.
        assertEquals(listOf("good"), config.cappingConfiguration!!.rules.map { it.id })
    }

    @Test
    fun aPartnerWithAnUnknownModeFailsTheMapping() {
        // A single partner object whose mode, auction, is a value the mapping does not accept.
        val json = """{"id": "1", "name": "max", "classname": "$maxAdapter", "params": {}, "early_init": true, "mode": "auction"}"""
        // Bid slots and capping rules that cannot be mapped are dropped, but an unknown mode
        // throws IllegalStateException with a message that names the value.
        val error = assertThrows(IllegalStateException::class.java) {
            Gson().fromJson(json, PartnerInitDTO::class.java).toPartnerConfig()
        }
        assertEquals("Unknown Mode: auction", error.message)
    }
}
