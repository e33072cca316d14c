/*
 * Drives interstitial, rewarded and app-open ads through the proxy entry points and checks the
 * exact sequence of listener callbacks. One listener object implements all three listener
 * interfaces and records each callback as a short string in `heard`. Each test then pumps the main
 * looper until an expected prefix appears, and compares the recorded list. SDK startup happens in
 * startOnce, guarded by the companion flag, so every test shares one registered app with a "max"
 * network and an "empty" placement that answers no fill.
 */
package com.drabenex.android.xmediator.unityproxy

import android.app.Activity
import android.os.Looper
import backend.MediationBackend
import com.drabenex.android.xmediator.unityproxy.appopen.AppOpenProxy
import com.drabenex.android.xmediator.unityproxy.appopen.UnityAppOpenListener
import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadErrorDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.PrebidResultDto
import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDto
import com.drabenex.android.xmediator.unityproxy.interstitial.InterstitialProxy
import com.drabenex.android.xmediator.unityproxy.interstitial.UnityInterstitialListener
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.utils.HostSupplier
import com.weldedor.android.xmediator.core.api.XMediatorAds
import com.weldedor.android.xmediator.unityproxy.fullscreen.RewardedAdsProxy
import com.weldedor.android.xmediator.unityproxy.fullscreen.UnityRewardedAdsListener
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The three fullscreen formats as the game's scripts use them through the Unity proxies, each
 * filled by the waterfall the backend stand-in answers (its MAX instance on the MAX stand-in). The
 * SDK starts once for the class (ServiceLocator is one per process).
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenProxiesSdkTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own set-up activity, used both
     * to start the SDK and to show ads.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Callbacks may append while the test thread reads it, and CopyOnWriteArrayList lets reads
     * iterate over a stable snapshot.
     */
    private val heard = CopyOnWriteArrayList<String>()

    @Before
    fun startOnce() {
        if (started) return
        // The flag is set before anything starts, so later tests skip this block.
        started = true
        val backend = MediationBackend.start()
        // Registers the app key with a single network entry: its name, the adapter class to load
        // and the keys that adapter reads.
        backend.registerApp(
            "app-key",
            MediationBackend.Network(
                "max",
                "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork",
                mapOf("sdk_key" to "max-sdk-key", "med_key" to "X3M", "adunit_id" to "max-ad-unit"),
            ),
        )
        // The app-open test relies on this placement answering no fill.
        backend.setNoFill("empty")
        // This must be set before startWith so the SDK's requests go to the local backend.
        HostSupplier.host = backend.baseUrl()
        var result: InitResult? = null
        // startWith reports through a callback, so the result is captured in a local and polled
        // below.
        XMediatorAds.startWith(activity, "app-key") { result = it }
        awaitOnMain { result != null }
        assertTrue(result is InitResult.Success)
    }

    // Loads and shows go through Main, where the SDK and the MAX stand-in work.
    private fun awaitOnMain(done: () -> Boolean) {
        // Polls for up to 10 seconds, idling the main looper so posted work runs, then sleeping 10
        // ms so background threads can progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // done is evaluated once more, and the message lists everything heard so a timeout shows
        // how far the flow got.
        assertTrue("nothing within 10 s; heard $heard", done())
    }

    /**
     * Matches by prefix, so "onLoaded" is satisfied by "onLoaded max" as well as "onLoaded
     * rewarded max".
     */
    private fun awaitHeard(call: String) = awaitOnMain { heard.any { it.startsWith(call) } }

    @Test
    fun interstitialFailsToShowBeforeItsLoadThenLoadsAndShows() {
        val ad = InterstitialProxy.create(activity, "interstitial", false, false, listener)
        // Showing before any load must fail with NotRequested and not throw.
        InterstitialProxy.show(ad, activity)
        awaitHeard("onFailedToShow")
        InterstitialProxy.load(ad, null)
        awaitHeard("onLoaded")
        // Once loaded the ad reports ready, and after it is dismissed it no longer does.
        assertTrue(InterstitialProxy.isReady(ad))
        InterstitialProxy.show(ad, activity)
        awaitHeard("onDismissed")

        // The full ordered list must match, so any extra or reordered callback fails the test.
        assertEquals(
            listOf("onFailedToShow ${ShowErrorDto.NotRequested}", "onLoaded max", "onShowed", "onImpression max", "onDismissed"),
            heard,
        )
        assertFalse(InterstitialProxy.isReady(ad))
    }

    @Test
    fun rewardedPlacementEarnsItsRewardOnShow() {
        // Rewarded ads are addressed by placement id and report through the placement-aware
        // overloads, so every string includes "rewarded".
        RewardedAdsProxy.addListener(listener)
        RewardedAdsProxy.load("rewarded")
        awaitHeard("onLoaded")
        assertTrue(RewardedAdsProxy.isReady("rewarded"))
        RewardedAdsProxy.show("rewarded", activity)
        awaitHeard("onDismissed")

        // The impression is held until the show is reported, so it may come before or after the reward.
        val shown = heard.subList(0, heard.indexOf("onDismissed rewarded") + 1)
        // Only the first and last positions are fixed; the two callbacks between showed and
        // dismissed are compared as a set.
        assertEquals("onLoaded rewarded max", shown.first())
        assertEquals("onShowed rewarded", shown[1])
        assertEquals(
            setOf("onEarnedReward rewarded", "onImpression rewarded max"),
            shown.subList(2, shown.size - 1).toSet(),
        )
    }

    @Test
    fun appOpenWithNoFillFailsToLoadAndAnotherPlacementShows() {
        // "empty" is the placement set to no fill in startOnce.
        val empty = AppOpenProxy.create(activity, "empty", false, false, listener)
        AppOpenProxy.load(empty, null)
        awaitHeard("onFailedToLoad")
        // A failed load leaves the ad not ready.
        assertFalse(AppOpenProxy.isReady(empty))
        // A second ad on a different placement then loads from the "max" network and goes through
        // a full show.
        val ad = AppOpenProxy.create(activity, "app-open", false, false, listener)
        AppOpenProxy.load(ad, null)
        awaitHeard("onLoaded")
        AppOpenProxy.show(ad, activity)
        awaitHeard("onDismissed")

        assertEquals(
            listOf("onFailedToLoad ${LoadErrorDto.NoFill}", "onLoaded max", "onShowed", "onImpression max", "onDismissed"),
            heard,
        )
    }

    /**
     * The overloads without a placement id serve interstitial and app-open ads, and the ones
     * taking placementId serve rewarded ads, which is why the expected strings differ by format.
     */
    private val listener = object : UnityInterstitialListener, UnityAppOpenListener, UnityRewardedAdsListener {
        // Prebid results are ignored, so they never appear in `heard`.
        override fun onPrebiddingFinished(result: Array<PrebidResultDto>) = Unit
        override fun onLoaded(loadResult: LoadResultDto, extras: Map<String, Any>) {
            heard += "onLoaded ${filled(loadResult)}"
        }
        override fun onFailedToLoad(loadError: LoadErrorDto, loadResult: LoadResultDto?) {
            // Only the error type is recorded, which the expected lists then compare against
            // LoadErrorDto constants.
            heard += "onFailedToLoad ${loadError.type}"
        }
        override fun onShowed() { heard += "onShowed" }
        override fun onFailedToShow(showError: ShowErrorDto) { heard += "onFailedToShow ${showError.type}" }
        override fun onImpression(impressionData: ImpressionDataDto) { heard += "onImpression ${impressionData.networkName}" }
        override fun onClicked() { heard += "onClicked" }
        override fun onDismissed() { heard += "onDismissed" }

        override fun onLoaded(placementId: String, loadResult: LoadResultDto) {
            heard += "onLoaded $placementId ${filled(loadResult)}"
        }
        override fun onImpression(placementId: String, impressionData: ImpressionDataDto) {
            heard += "onImpression $placementId ${impressionData.networkName}"
        }
        override fun onClicked(placementId: String) { heard += "onClicked $placementId" }
        // The rewarded show failure records just the placement, not the error.
        override fun onFailedToShow(placementId: String, showError: ShowErrorDto) { heard += "onFailedToShow $placementId" }
        override fun onShowed(placementId: String) { heard += "onShowed $placementId" }
        override fun onDismissed(placementId: String) { heard += "onDismissed $placementId" }
        override fun onEarnedReward(placementId: String) { heard += "onEarnedReward $placementId" }
    }

    /**
     * Picks the single instance whose result is 0 and throws unless exactly one has it; its name,
     * such as "max", goes into the recorded string.
     */
    private fun filled(result: LoadResultDto) = result.instances.single { it.result == 0 }.name

    companion object {
        /**
         * Lives in the companion so it survives the new test instance JUnit creates for each test.
         */
        private var started = false
    }
}
