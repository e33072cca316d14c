/*
 * Runs AdSelectorLoader over a five-instance Waterfall3, with a WaterfallRequestFactory built from
 * real collaborators on the Robolectric application. The MAX postbid network is the adapter class
 * for every instance but the first. Each instance's outcome becomes its id paired with an error,
 * "filled" or "unused", and the whole list is compared in waterfall order. The load runs on
 * Dispatchers.Main while the test thread pumps the main looper.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.InstanceError
import com.drabenex.xmediator.core.domain.mediation.MediationState
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork
import com.google.gson.Gson
import com.weldedor.android.xmediator.core.domain.context.TopActivityProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds

/**
 * A waterfall's instances load in order through their networks (the MAX network on its stand-in
 * SDK): an instance that fails (an unknown adapter class, a missing ad unit) or whose timer runs out
 * falls to the next one; the first fill ends the run and the instances after it stay unused.
 */
@RunWith(RobolectricTestRunner::class)
class AdSelectorLoaderTest {

    /**
     * Backs the data stores, device info and mediation state the factory reads.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val max = XMediatorMaxPostbidMediationNetwork::class.java.name
    /**
     * Dropping adunit_id from these is what makes the second instance fail with
     * InvalidConfiguration.
     */
    private val maxParams = mapOf("sdk_key" to "key", "adunit_id" to "unit")

    /**
     * Only the id, adapter class, params and timeout vary; the network name is derived from the
     * id, and every other argument is the same for all instances.
     */
    private fun instance(id: String, classname: String, params: Map<String, Any?>, timeoutMs: Long) =
        WaterfallAdapterConfiguration(
            id, "net-$id", classname, MediationKey.X3M, false, false, params, 1f, timeoutMs.milliseconds, 0, null,
            AdapterMode.MEDIATION, 0, false,
        )

    private val requestFactory = WaterfallRequestFactory(
        AdapterProvider(
            AdapterLoader(),
            AdapterInstanceFactory(
                CoroutineDispatchers(),
                SessionEventsLogger(SessionManager(SessionIdGenerator(UuidGenerator()), CoroutineDispatchers())),
                DeviceDataProvider(DataStorePrivacySettingsRepository(app.getXMediatorDataStore()), DeviceInfoProvider(app)),
                LoadedAdRegistry(),
                MediationStateProvider(app),
            ),
        ),
        CoroutineDispatchers(),
        app,
        TopActivityProvider(),
        SystemClock2(),
        MediationNetworkMappingService(MediationNamesRepository(app.getXMediatorDataStore(), Gson())),
        MediationState(),
    )

    @Test
    fun instancesLoadInOrderUntilOneFills() {
        // Order matters, because each failure passes the turn to the next instance: unknown class,
        // missing ad unit, a zero timeout, a fill, and one left over.
        val instances = listOf(
            instance("unknown", "com.example.NoSuchNetwork", maxParams, 5_000),
            instance("noAdUnit", max, maxParams - "adunit_id", 5_000),
            instance("late", max, maxParams, 0),
            instance("fills", max, maxParams, 5_000),
            instance("unused", max, maxParams, 5_000),
        )
        // The instances list is given both to the waterfall and to WaterfallResolveData.
        val waterfall = Waterfall3(
            "wf", AdLifecycle("lc", 1, SystemClock2(), null), instances, -1, Long.MAX_VALUE, NoAutoRefresh, null, null,
            false, WaterfallMetadata(null), null,
        )

        val result = runBlocking {
            // The load is started on Main because the networks answer on the main looper. Awaiting
            // it directly would block the only thread that runs those tasks.
            val run = async(Dispatchers.Main) {
                AdSelectorLoader(requestFactory, InterstitialLoader())
                    .load(WaterfallResolveData(waterfall, instances, "placement", AdType.INTERSTITIAL, CustomProperties(), null))
            }
            // The networks answer on the main looper, which this test thread runs.
            while (!run.isCompleted) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            // Reached only once the job has completed, so this returns its result or rethrows its
            // failure at once.
            run.await()
        }

        // Pairs each instance id with its error for a failure, "filled" for the loaded ad, or
        // "unused" for an instance never tried.
        val outcomes = result.internalInstancesResult.map { outcome ->
            outcome.config.instanceId to when (outcome) {
                is FailedInstance -> outcome.error
                is AdInstance -> "filled"
                is UnusedInstance -> "unused"
            }
        }
        assertEquals(
            listOf(
                "unknown" to InstanceError.InvalidClassname,
                "noAdUnit" to InstanceError.InvalidConfiguration(""),
                "late" to InstanceError.InitTimeout,
                "fills" to "filled",
                "unused" to "unused",
            ),
            outcomes,
        )
        // The successful instance is the one that filled, and its loadable is the one
        // getSuccessLoadable returns.
        assertEquals("fills", result.instanceSuccess?.config?.instanceId)
        assertEquals(result.successAdapterResult?.loadable, result.getSuccessLoadable())
    }
}
