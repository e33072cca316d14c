/*
 * Wires a real InitService to a local MediationBackend through Retrofit with Gson.
 * InitFallbackResolver sits between the service and a DataStore-backed InitFallbackCache, and it
 * writes the cache on a scope under the writes job. The fallback tests first make a successful
 * CacheInitAction call to fill the cache and join the writes. They then unregister the app so the
 * backend refuses, and read fallbackStrategy or the thrown HttpException. The user-context tests
 * instead pass an ApiResponseHandler and inspect the JSON body the backend last received on
 * xmediator/init.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import backend.MediationBackend
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.time.Duration

/**
 * The init answer: from the backend it is cached (when fallback writing is on) and comes back with
 * no fallback; when the backend refuses, the cached answer stands in (when fallback reading is on),
 * and without one the failure reaches the caller.
 */
@RunWith(RobolectricTestRunner::class)
class InitServiceTest {

    /**
     * Each test gets a fresh folder for its DataStore files, so stored answers and contexts never
     * carry over between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Only app-key is registered, with one network named max; the backend refuses any other key.
     */
    private val backend = MediationBackend.start().apply {
        registerApp("app-key", MediationBackend.Network("max", "MaxNetwork", mapOf("med_key" to "X3M")))
    }

    private val retrofit = Retrofit.Builder()
        .baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Parent of the cache writes. Joining its children makes a test wait until the answer is
     * stored, before the backend is made to refuse.
     */
    private val writes = SupervisorJob()

    private val service = service(null)

    /**
     * The file lambda runs only when DataStore first touches the store, after the TemporaryFolder
     * rule has created its root. Calling newFile directly during field setup would come too early.
     */
    private fun service(userContexts: ApiResponseHandler?) = run {
        val clock = SystemClock2()
        val store = PreferencesDataStore(PreferenceDataStoreFactory.create { folder.newFile("init.preferences_pb") })
        val cdn = ConfigRepository(
            retrofit.create(UrlFetcher::class.java), "app-key", JsonResponseMapper(), RequestStateHolder(),
            RequestStateHolder(), clock,
        )
        // Cache writes run on Dispatchers.IO under writes and can outlast the call that started
        // them, which is why the tests join writes.
        val fallback = InitFallbackResolver(
            InitFallbackCache(store, clock, "app-key"), cdn, clock, CoroutineScope(writes + Dispatchers.IO),
            CoroutineDispatchers(),
        )
        // Error reports are dropped, so a refused call shows up only as the thrown exception.
        val noReports = object : ErrorReportRepository {
            override fun writeError(errorReport: ErrorReport) = Unit
        }
        InitService(
            retrofit.create(InitializationApi::class.java), fallback,
            InitErrorReporter(DeviceSignalsCollector(clock, StackTraceFormatter()), noReports), userContexts, null,
        )
    }

    @After
    fun stop() {
        backend.stop()
        XMediatorToggles.setInternalToggles(emptySet())
    }

    /**
     * Device and consent values are fixed; only the app key varies, and it decides whether the
     * backend answers or refuses with 403.
     */
    private fun request(appKey: String) = InitializationRequest(
        sessionId = "session-1",
        test = false,
        verbose = false,
        userProperties = UserProperties(),
        appDetails = ServiceRepository(appKey, "com.example.game", "1.0"),
        device = Device(
            "US", "carrier", "ua", "phone", "portrait", "maker", "model", "android", "15", "35", "hw", 1920, 1080, 420,
            "ifa", "x-ifa", "wifi", 4096, 2048, 256, "en", null, null, null, null, null, null, null,
        ),
        appStatus = AppStatusDto(),
        consent = ConsentData(ConsentInformation(), CMPConsent(-1, null, null, null, null, null)),
        globalStatsReport = GlobalStatsReport(LifetimeStatsReport(Duration.ZERO, Duration.ZERO, 0, null, null)),
        behavioralStatsReportTimeSeries = null,
        debugging = null,
    )

    @Test
    fun aCachedAnswerStandsInWhenTheBackendRefuses() = runBlocking {
        // Both toggles are needed: the write toggle stores the first answer and the read toggle
        // lets the second call use it.
        XMediatorToggles.setInternalToggles(setOf("init_fallback_write_enabled", "init_fallback_read_enabled"))

        val fresh = CacheInitAction(service, request("app-key"))()
        writes.children.forEach { it.join() }
        // An answer straight from the backend reports no fallback.
        assertEquals(FallbackStrategy.NONE, fresh.fallbackStrategy)

        // From here the backend refuses app-key, so the next config can only come from the stored
        // answer.
        backend.unregisterApp("app-key")
        val cached = CacheInitAction(service, request("app-key"))()
        assertEquals(FallbackStrategy.CACHE, cached.fallbackStrategy)
        // The cached answer still lists the max network that was registered when it was stored.
        assertEquals(listOf("max"), cached.partners.map { it.name })
    }

    @Test
    fun aCleanedCacheNoLongerStandsIn() = runBlocking {
        XMediatorToggles.setInternalToggles(setOf("init_fallback_write_enabled", "init_fallback_read_enabled"))
        CacheInitAction(service, request("app-key"))()
        writes.children.forEach { it.join() }

        backend.unregisterApp("app-key")
        // Writing is dropped and clean_init_cache_enabled added. With it, the stored answer is no
        // longer used, so the backend's 403 reaches the caller.
        XMediatorToggles.setInternalToggles(setOf("init_fallback_read_enabled", "clean_init_cache_enabled"))
        val error = assertThrows(HttpException::class.java) {
            runBlocking { CacheInitAction(service, request("app-key"))() }
        }
        assertEquals(403, error.code())
    }

    @Test
    fun withoutAFallbackTheBackendsRefusalReachesTheCaller() {
        // Reading is on, but nothing was ever stored for other-key and the backend refuses that
        // key, so the 403 is thrown.
        XMediatorToggles.setInternalToggles(setOf("init_fallback_read_enabled"))
        val error = assertThrows(HttpException::class.java) {
            runBlocking { service.initWithFallback(request("other-key")) }
        }
        assertEquals(403, error.code())
    }

    @Test
    fun theInitRequestCarriesTheStoredUserContext() = runBlocking {
        val storage = ApiResponseStorage(
            PreferencesDataStore(PreferenceDataStoreFactory.create { folder.newFile("context.preferences_pb") })
        )
        // Stores one item whose hash and data must appear in the next request body.
        storage.saveUserContext(UserContext(listOf(UserContextItem("base64", 2, "hash-1", "data-1"))))

        service(ApiResponseHandler(storage)).initWithFallback(request("app-key"))

        // The last call on the init path is the request under test; its context.values array
        // carries the stored items.
        val body = backend.calls().last { it.path.endsWith("xmediator/init") }.body
        val item = JsonParser.parseString(body).asJsonObject.getAsJsonObject("context").getAsJsonArray("values")[0].asJsonObject
        assertEquals("hash-1", item["hash"].asString)
        assertEquals("data-1", item["data"].asString)
    }

    @Test
    fun anEmptyUserContextInAnAnswerClearsTheStoredOne() = runBlocking {
        // With user_context_data_enabled set, syncing UserContext.EMPTY removes the item saved
        // just before, so the request goes out with no context field.
        XMediatorToggles.setInternalToggles(setOf("user_context_data_enabled"))
        val storage = ApiResponseStorage(
            PreferencesDataStore(PreferenceDataStoreFactory.create { folder.newFile("context.preferences_pb") })
        )
        storage.saveUserContext(UserContext(listOf(UserContextItem("base64", 2, "hash-1", "data-1"))))
        val handler = ApiResponseHandler(storage)
        handler.syncUserContext(UserContext.EMPTY)

        service(handler).initWithFallback(request("app-key"))

        val body = backend.calls().last { it.path.endsWith("xmediator/init") }.body
        assertFalse(JsonParser.parseString(body).asJsonObject.has("context"))
    }

    @Test
    fun anUnreadableStoredUserContextIsDroppedAndTheInitRequestStillGoesOut() = runBlocking {
        val store = PreferencesDataStore(PreferenceDataStoreFactory.create { folder.newFile("context.preferences_pb") })
        // Writes a raw value under the storage key directly, bypassing saveUserContext, so the
        // stored context cannot be parsed.
        store.edit { it[ApiResponseStorage.USER_CONTEXT_KEY] = "not json" }

        service(ApiResponseHandler(ApiResponseStorage(store))).initWithFallback(request("app-key"))

        val body = backend.calls().last { it.path.endsWith("xmediator/init") }.body
        assertFalse(JsonParser.parseString(body).asJsonObject.has("context"))
        // Reading the unparsable value removes it from the store, not only from the outgoing
        // request.
        assertNull(store.data.first()[ApiResponseStorage.USER_CONTEXT_KEY])
    }
}
