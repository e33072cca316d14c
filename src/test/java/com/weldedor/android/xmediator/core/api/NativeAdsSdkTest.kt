/*
 * Starts a MediationBackend with one app and network, points HostSupplier at it and starts the
 * SDK. It then loads and shows the native placement and checks the listener events and the views
 * the ad renders into. The host is set before startWith, and the listener is added before load.
 * show is called only after isReady is confirmed. awaitOnMain drives the main looper in 10 ms
 * steps until a condition holds or ten seconds pass.
 */
package com.weldedor.android.xmediator.core.api

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import backend.MediationBackend
import com.drabenex.xmediator.core.api.NativeView
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.utils.HostSupplier
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A native ad of a placement as the app shows it (XMediatorAds.native), filled by the waterfall the
 * backend stand-in answers (its MAX instance on the MAX stand-in) and rendered into the app's views.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdsSdkTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * One entry per listener event: the event name, the placement and, for load and impression,
     * the network name.
     */
    private val heard = CopyOnWriteArrayList<String>()

    // The SDK works on Main, whose clock goes on with the time waited.
    private fun awaitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // idleFor also advances the looper clock by 10 ms, so delayed SDK tasks come due,
            // while Thread.sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // Fails with every event heard so far once the ten-second deadline passes.
        assertTrue("nothing within 10 s; heard $heard", done())
    }

    @Test
    fun nativeAdLoadsAndShowsInTheAppsViews() {
        val backend = MediationBackend.start()
        backend.registerApp(
            "app-key",
            MediationBackend.Network(
                "max",
                "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork",
                mapOf("sdk_key" to "max-sdk-key", "med_key" to "X3M", "adunit_id" to "max-ad-unit"),
            ),
        )
        // Set before startWith so the init request goes to this backend.
        HostSupplier.host = backend.baseUrl()
        var result: InitResult? = null
        XMediatorAds.startWith(activity, "app-key") { result = it }
        awaitOnMain { result != null }

        XMediatorAds.native.addListener(listener)
        XMediatorAds.native.load("native")
        // onLoaded is the first event a successful load produces, so waiting for any event waits
        // for the load.
        awaitOnMain { heard.isNotEmpty() }
        assertTrue(XMediatorAds.native.isReady("native"))
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val root = LinearLayout(activity)
        val title = TextView(activity).apply { id = View.generateViewId() }
        root.addView(title)
        // The configuration names root as the layout and title as its title view; show puts the
        // rendered ad into container.
        XMediatorAds.native.show("native", container, NativeRenderConfiguration(NativeView(root, title)))
        // Three events in all: the load, then show and impression.
        awaitOnMain { heard.size == 3 }

        assertEquals("onLoaded native max", heard[0])
        // Show and impression are compared as a set because the test does not fix their order.
        assertEquals(setOf("onShowed native", "onImpression native max"), heard.drop(1).toSet())
        assertEquals("AppLovin MAX", title.text.toString())
        // The container ends with exactly one child, the rendered ad.
        assertEquals(1, container.childCount)
        backend.stop()
    }

    private val listener = object : NativeAds.Listener {
        override fun onLoaded(placementId: String, loadResult: LoadResult) {
            // successResultOrNull is null for a failed load, so a failure would be heard as a load
            // with the name null.
            heard += "onLoaded $placementId ${loadResult.successResultOrNull()?.information?.name}"
        }
        override fun onFailedToShow(placementId: String, showError: ShowError) { heard += "onFailedToShow $placementId" }
        override fun onShowed(placementId: String) { heard += "onShowed $placementId" }
        override fun onImpression(placementId: String, impressionData: ImpressionData) {
            heard += "onImpression $placementId ${impressionData.networkName}"
        }
        override fun onClicked(placementId: String) { heard += "onClicked $placementId" }
    }
}
