/*
 * Builds the rewarded path the way the app meets it. RewardedAds shares a FullscreenEventNotifier
 * and a FullscreenAds, and FullscreenAds gets wrappers from an AutoLoadingAdFactory over a
 * recording factory. Each wrapper is stored under its placement id. filled marks one ready and
 * delivers a load result carrying an ecpm, which is what show without a placement compares.
 * Listeners record every callback as text, so both the order and the content of events are
 * asserted.
 */
package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.InstanceInformation
import com.drabenex.xmediator.core.api.entities.InstanceResult
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.weldedor.android.xmediator.core.api.FullscreenListener
import com.weldedor.android.xmediator.core.api.RewardedAds
import com.weldedor.android.xmediator.core.internal.DefaultConnectivityGate
import com.weldedor.android.xmediator.core.internal.Decision
import com.weldedor.android.xmediator.core.internal.PlacementResolver
import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The placement layer of one fullscreen format as the app sees it: a show that comes before any
 * load fails with NotRequested, a show without a placement picks the ready placement with the
 * highest ecpm, and the reward reaches only rewarded listeners. The wrappers are recorded so the
 * test can answer for the ad network.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenAdsTest {

    /**
     * Records the ad space of each show call; load and destroy do nothing.
     */
    private class RecordedWrapper(val listener: AutoLoadingFullscreenListener) : FullscreenWrapper {
        var ready = false
        val shownIn = mutableListOf<String?>()
        override val isReady: Boolean get() = ready
        override fun load() = Unit
        override fun show(activity: Activity, adSpace: String?) { shownIn.add(adSpace) }
        override fun destroy() = Unit
    }

    /**
     * Implements the rewarded listener, including onEarnedReward, and records each event as its
     * name followed by the placement id.
     */
    private class RecordingListener : RewardedAds.Listener {
        val events = mutableListOf<String>()
        override fun onLoaded(placementId: String, loadResult: LoadResult) { events.add("loaded $placementId") }
        override fun onImpression(placementId: String, impressionData: ImpressionData) { events.add("impression $placementId") }
        override fun onClicked(placementId: String) { events.add("clicked $placementId") }
        override fun onFailedToShow(placementId: String, showError: ShowError) { events.add("failedToShow $placementId $showError") }
        override fun onShowed(placementId: String) { events.add("showed $placementId") }
        override fun onDismissed(placementId: String) { events.add("dismissed $placementId") }
        override fun onEarnedReward(placementId: String) { events.add("earnedReward $placementId") }
    }

    /**
     * Keyed by placement id. getValue throws for a placement that was never loaded, so filled
     * needs a prior load.
     */
    private val wrappers = LinkedHashMap<String, RecordedWrapper>()
    private val factory = object : FullscreenWrapperFactory<Unit> {
        override fun create(placementId: String, listener: AutoLoadingFullscreenListener): FullscreenWrapper =
            RecordedWrapper(listener).also { wrappers[placementId] = it }
    }
    /**
     * Returns the same empty Decision for any ad type and placement.
     */
    private val noCapping = object : PlacementResolver {
        override fun resolve(adType: com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType, placement: String?) =
            Decision(emptyList())
    }
    /**
     * Shared by rewardedAds and the plain listener in the reward test, so both see the same
     * notifications.
     */
    private val notifier = FullscreenEventNotifier()
    private val fullscreenAds = FullscreenAds(AutoLoadingAdFactory(factory, DefaultConnectivityGate), noCapping)
    private val rewardedAds = RewardedAds(notifier, fullscreenAds)
    /**
     * A started activity for show calls.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The ecpm goes both into the instance information and into the success result. ready is set
     * before onLoaded so the placement reads as ready when the load is reported.
     */
    private fun filled(placementId: String, ecpm: Float) {
        val information = InstanceInformation("instance-$placementId", "network", "NetworkAdapter", ecpm)
        val success = InstanceResult.Success(information, 10.milliseconds, null, null, ecpm, "mediation", "network")
        wrappers.getValue(placementId).ready = true
        wrappers.getValue(placementId).listener.onLoaded(LoadResult("waterfall-$placementId", listOf(success), "lifecycle", emptyMap()))
    }

    @Test
    fun showBeforeAnyLoadFailsWithNotRequested() {
        val listener = RecordingListener()
        rewardedAds.addListener(listener)

        // No wrapper exists for this placement, so the only event is a failedToShow with
        // NotRequested.
        rewardedAds.show("never-loaded", activity, null)

        assertEquals(listOf("failedToShow never-loaded ${ShowError.NotRequested}"), listener.events)
    }

    @Test
    fun showWithoutPlacementPicksTheReadyPlacementWithTheHighestEcpm() {
        // Three placements start loading; "loading" is never filled and stays not ready.
        listOf("low", "high", "loading").forEach(rewardedAds::load)
        // With no placement ready, show with no placement returns null.
        assertNull("nothing is shown while no placement is ready", fullscreenAds.show(activity, "menu"))
        filled("low", 1.5f)
        filled("high", 2.5f)

        // 2.5 beats 1.5, so "high" is returned and gets the ad space "menu". "low" is never shown,
        // and "loading" is skipped as not ready.
        assertEquals("high", fullscreenAds.show(activity, "menu"))
        assertEquals(listOf<String?>("menu"), wrappers.getValue("high").shownIn)
        assertEquals(emptyList<String?>(), wrappers.getValue("low").shownIn)
    }

    @Test
    fun rewardReachesOnlyRewardedListeners() {
        val rewarded = RecordingListener()
        // A plain FullscreenListener has no reward callback, so it can only record the dismissal.
        val plain = object : FullscreenListener {
            val events = mutableListOf<String>()
            override fun onLoaded(placementId: String, loadResult: LoadResult) = Unit
            override fun onImpression(placementId: String, impressionData: ImpressionData) = Unit
            override fun onClicked(placementId: String) = Unit
            override fun onFailedToShow(placementId: String, showError: ShowError) = Unit
            override fun onShowed(placementId: String) = Unit
            override fun onDismissed(placementId: String) { events.add("dismissed $placementId") }
        }
        notifier.addListener(plain)
        rewardedAds.addListener(rewarded)

        // Reward then dismissal. The rewarded listener sees both, in that order; the plain one
        // sees only the dismissal.
        notifier.notifyEarnedReward("p")
        notifier.notifyDismissed("p")

        assertEquals(listOf("earnedReward p", "dismissed p"), rewarded.events)
        assertEquals(listOf("dismissed p"), plain.events)
    }
}
