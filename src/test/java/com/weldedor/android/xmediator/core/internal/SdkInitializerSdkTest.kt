package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.os.Looper
import backend.MediationBackend
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.api.entities.NetworkInitResult
import com.drabenex.xmediator.core.utils.HostSupplier
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's start as XMediatorSdk.initialize runs it (ServiceLocator's initializer, its mediation
 * core and the init chain) against the backend stand-in: a backend refusal gives RequestFailed, an
 * answer gives the session id and the early-init networks' report (its switches are kept for the
 * next start; its request counted both starts), and another (empty) key after that is refused. ServiceLocator is one per process, so the steps run in this order in one test.
 */
@RunWith(RobolectricTestRunner::class)
class SdkInitializerSdkTest {

    private val backend = MediationBackend.start()

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() {
        backend.stop()
    }

    // The results come on Main, and the MAX stand-in finishes its init on the main looper.
    private fun <T : Any> awaitOnMain(result: AtomicReference<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.get() ?: throw AssertionError("no result within 10 s")
    }

    private fun initialize(appKey: String, mediation: AtomicReference<MediationResult> = AtomicReference()): InitResult {
        val init = AtomicReference<InitResult>()
        ServiceLocator.sdkInitializer.initialize(activity, appKey, InitSettings(), { init.set(it) }, { mediation.set(it) })
        return awaitOnMain(init)
    }

    @Test
    fun initializeAnswersWithTheMappedResults() {
        HostSupplier.host = backend.baseUrl()

        assertEquals(InitResult.Error.RequestFailed, initialize("app-key"))

        backend.registerApp(
            "app-key",
            MediationBackend.Network(
                "max",
                "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork",
                mapOf("sdk_key" to "max-sdk-key", "med_key" to "X3M"),
            ),
        )
        backend.putInitFields("app-key", JsonObject().apply { add("toggles", JsonArray().apply { add("adapter_versions_enabled") }) })
        val mediation = AtomicReference<MediationResult>()
        val success = initialize("app-key", mediation)
        assertEquals(InitResult.Success(ServiceLocator.sessionManager.currentSession.id), success)
        val networks = awaitOnMain(mediation).networks
        assertEquals(listOf("max"), networks.map { it.name })
        assertTrue(networks.single() is NetworkInitResult.Success)
        // The request's lifetime stats count this second start as the second session.
        val sent = JsonParser.parseString(backend.calls().last { it.path == "/xmediator/init" && it.status == 200 }.body)
        assertEquals(2, sent.asJsonObject.getAsJsonObject("lts")["sc"].asInt)

        assertEquals(InitResult.Error.ReInit, initialize(""))

        XMediatorToggles.setInternalToggles(emptySet())
        XMediatorToggles.restore(activity.application.getXMediatorDataStore())
        assertEquals(setOf("adapter_versions_enabled"), XMediatorToggles.all)
    }
}
