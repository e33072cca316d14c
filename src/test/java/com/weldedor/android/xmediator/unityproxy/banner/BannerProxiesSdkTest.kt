/*
 * Drives banners through BannerAdsProxy, which is keyed by placement id with one shared listener,
 * and through BannerProxy, which is keyed by handle with a listener per banner. Every listener
 * call is appended as a string to heard, and the tests wait for and count those strings while
 * checking where the banner view sits. The waiting helpers idle the main looper as they poll,
 * because the banner's callbacks and timers run on Main. startOnce must run before each test body.
 * It starts the SDK against the companion's MediationBackend, and the companion flag keeps that to
 * once per class.
 */
package com.weldedor.android.xmediator.unityproxy.banner

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import backend.MediationBackend
import com.drabenex.android.xmediator.unityproxy.banner.BannerProxy
import com.drabenex.android.xmediator.unityproxy.banner.UnityBannerListener
import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.InstanceDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadErrorDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.PrebidResultDto
import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDto
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.utils.HostSupplier
import com.weldedor.android.xmediator.core.api.XMediatorAds
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Banners as the game's scripts place them through the Unity proxies, filled by the waterfall the
 * backend stand-in answers (its MAX instance on the MAX stand-in), and the banner's refresh and
 * retry rules (the waterfall's auto_refresh and auto_load_delay). The SDK starts once for the class.
 */
@RunWith(RobolectricTestRunner::class)
class BannerProxiesSdkTest {

    /**
     * A new activity per test instance, already brought up by setup(); banners are expected in its
     * android.R.id.content frame.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Read while it grows, in the waiting lambdas and the failure message; a CopyOnWriteArrayList
     * iterates over a snapshot, so those reads cannot hit a ConcurrentModificationException.
     */
    private val heard = CopyOnWriteArrayList<String>()

    @Before
    fun startOnce() {
        // started lives in the companion, so only the first test to run registers the app and
        // starts the SDK.
        if (started) return
        started = true
        // The app key gets one network, MAX, with its class name and settings, and the tests then
        // expect max as the name of the filled instance.
        backend.registerApp(
            "app-key",
            MediationBackend.Network(
                "max",
                "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork",
                mapOf("sdk_key" to "max-sdk-key", "med_key" to "X3M", "adunit_id" to "max-ad-unit"),
            ),
        )
        // Set before startWith so the SDK's requests go to the local backend.
        HostSupplier.host = backend.baseUrl()
        var result: InitResult? = null
        XMediatorAds.startWith(activity, "app-key") { result = it }
        // Waits until the callback has set result, idling Main meanwhile; a failed or missing init
        // fails the test here, before its body runs.
        awaitOnMain { result != null }
        assertTrue(result is InitResult.Success)
    }

    // The SDK and the proxies work on Main, whose clock goes on with the time waited (the banner's
    // viewability checks and its refresh and retry timers run on it).
    private fun awaitOnMain(done: () -> Boolean) {
        // Each round moves Main's clock 10 ms and sleeps 10 ms, for at most 10 s of real time; on
        // timeout the assert message lists everything heard so far.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("nothing within 10 s; heard $heard", done())
    }

    /**
     * Counts exact matches only, so times = 3 waits for the third identical call, for example the
     * third no-fill failure.
     */
    private fun awaitHeard(call: String, times: Int = 1) = awaitOnMain { heard.count { it == call } >= times }

    /** Main's clock moves on by [seconds] (the backend answers in real time meanwhile). */
    private fun passOnMain(seconds: Long) {
        // Each round moves Main 100 ms but sleeps only 20 ms, so passOnMain(3) runs 30 rounds: 3 s
        // on Main's clock in about 0.6 s of real time, leaving the backend time to answer.
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun placed(view: View): String {
        // Runs what is queued on Main first, so a position or visibility change just asked for is
        // applied before the params are read.
        shadowOf(Looper.getMainLooper()).idle()
        val params = view.layoutParams as FrameLayout.LayoutParams
        // Only the vertical gravity bits count, and anything other than BOTTOM reads as top; a
        // view that is not VISIBLE gives hidden whatever its margins, and otherwise the result is,
        // for example, "bottom 0,0".
        val vertical = if (params.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) "bottom" else "top"
        return if (view.visibility == View.VISIBLE) "$vertical ${params.leftMargin},${params.topMargin}" else "hidden"
    }

    @Test
    fun placementBannerShowsWhereAskedAndReportsItsImpression() {
        BannerAdsProxy.addListener(placementListener)
        // Created at BOTTOM, but expected to stay hidden after loading until show is called.
        BannerAdsProxy.create(activity, "placed", PHONE, BOTTOM)
        BannerAdsProxy.load("placed")
        awaitHeard("onLoaded placed max")
        val view = XMediatorAds.banner.getView("placed")!!
        assertEquals("hidden", placed(view))

        BannerAdsProxy.show("placed", TOP)
        awaitHeard("onImpression placed max")
        // The banner is expected in the content frame, which is why placed() can cast its params
        // to FrameLayout ones.
        assertEquals(activity.findViewById(android.R.id.content), view.parent)
        assertEquals("top 0,0", placed(view))
        BannerAdsProxy.setPosition("placed", BOTTOM)
        assertEquals("bottom 0,0", placed(view))
        // Explicit coordinates are expected to give top gravity with margins 20,40.
        BannerAdsProxy.setPosition("placed", 20, 40)
        assertEquals("top 20,40", placed(view))
        BannerAdsProxy.hide("placed")
        assertEquals("hidden", placed(view))
    }

    @Test
    fun handleBannerShowsAtItsPositionUntilDestroyed() {
        // The returned handle is what every later BannerProxy call takes.
        val handle = BannerProxy.create(activity, "handle", PHONE, BOTTOM, false, false, handleListener)
        BannerProxy.load(handle, null)
        // No show is called, yet an impression is awaited: this banner is expected on screen at
        // its created position once loaded.
        awaitHeard("onImpression max")
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // The banner's view is taken as the frame's last child, the one added most recently.
        val view = content.getChildAt(content.childCount - 1)
        assertEquals("bottom 0,0", placed(view))
        BannerProxy.setPosition(handle, 20, 40)
        assertEquals("top 20,40", placed(view))
        BannerProxy.hide(handle)
        assertEquals("hidden", placed(view))
        BannerProxy.show(handle, TOP)
        assertEquals("top 0,0", placed(view))

        BannerProxy.destroy(handle)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(view.parent)
        // onLoaded must be the very first call heard, ahead of onImpression.
        assertEquals("onLoaded max", heard.first())
    }

    @Test
    fun noFillFailsToLoadAndIsRetriedEveryLoadDelayOnlyWithATimedRefresh() {
        // Neither placement fills. Only empty-timed gets a refresh time of 30 and a load delay of
        // 1, so after its first failure it is expected to retry about every second, while empty
        // should never retry.
        backend.setNoFill("empty")
        backend.setNoFill("empty-timed")
        backend.setAutoRefresh("empty-timed", 30, 1)
        BannerProxy.load(BannerProxy.create(activity, "empty", PHONE, TOP, false, false, handleListener("empty ")), null)
        // Another activity: two banners in one would each keep themselves on top of the other.
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        BannerProxy.load(BannerProxy.create(other, "empty-timed", PHONE, TOP, false, false, handleListener("timed ")), null)
        awaitHeard("empty onFailedToLoad ${LoadErrorDto.NoFill}")
        awaitHeard("timed onFailedToLoad ${LoadErrorDto.NoFill}")

        passOnMain(3)
        // After 3 s on Main, empty still shows its one failure, while timed reaches three: its
        // first failure plus at least two retries.
        assertEquals(1, heard.count { it.startsWith("empty ") })
        awaitHeard("timed onFailedToLoad ${LoadErrorDto.NoFill}", 3)
    }

    @Test
    fun shownBannerIsRefreshedAfterItsAutoRefreshTimeButNotWhileHidden() {
        // Refresh after 2 s. Three seconds pass while the banner is hidden, and only one onLoaded
        // may be heard, so the refresh is not expected to run while hidden.
        backend.setAutoRefresh("refreshed", 2, 1)
        val handle = BannerProxy.create(activity, "refreshed", PHONE, TOP, false, false, handleListener)
        BannerProxy.load(handle, null)
        awaitHeard("onImpression max")
        BannerProxy.hide(handle)
        passOnMain(3)
        assertEquals(1, heard.count { it == "onLoaded max" })

        BannerProxy.show(handle, TOP)
        // Once shown again, a second onLoaded is awaited, because the refresh goes ahead.
        awaitHeard("onLoaded max", 2)
    }

    private val placementListener = object : UnityBannerAdsListener {
        override fun onLoaded(placementId: String, loadResult: LoadResultDto) {
            heard += "onLoaded $placementId ${filled(loadResult)}"
        }
        override fun onClicked(placementId: String) { heard += "onClicked $placementId" }
        override fun onImpression(placementId: String, impressionData: ImpressionDataDto) {
            heard += "onImpression $placementId ${impressionData.networkName}"
        }
    }

    /**
     * Listener with no name, so calls read, for example, "onLoaded max".
     */
    private val handleListener = handleListener("")

    /** Each call heard as "<name>call", the name ending in a space when there is one. */
    private fun handleListener(name: String) = object : UnityBannerListener {
        override fun onPrebiddingFinished(result: Array<PrebidResultDto>) = Unit
        override fun onLoaded(loadResult: LoadResultDto, extras: Map<String, Any>) {
            heard += "${name}onLoaded ${filled(loadResult)}"
        }
        override fun onFailedToLoad(loadError: LoadErrorDto, loadResult: LoadResultDto?) {
            heard += "${name}onFailedToLoad ${loadError.type}"
        }
        override fun onShowed() { heard += "${name}onShowed" }
        override fun onFailedToShow(showError: ShowErrorDto) { heard += "${name}onFailedToShow ${showError.type}" }
        override fun onImpression(impressionData: ImpressionDataDto) { heard += "${name}onImpression ${impressionData.networkName}" }
        override fun onClicked() { heard += "${name}onClicked" }
        override fun onDismissed() { heard += "${name}onDismissed" }
        override fun onNetworkImpression(instances: Array<InstanceDto>, extras: Map<String, Any>) = Unit
    }

    /**
     * The filled instance is the one with result 0; single throws if none or more than one has it,
     * failing the test.
     */
    private fun filled(result: LoadResultDto) = result.instances.single { it.result == 0 }.name

    companion object {
        /**
         * Ints passed to the proxies' size and position parameters; PHONE and TOP are both 0.
         */
        private const val PHONE = 0
        private const val TOP = 0
        private const val BOTTOM = 1

        private var started = false
        /**
         * Started when the companion is initialized, ahead of any test.
         */
        private val backend = MediationBackend.start()
    }
}
