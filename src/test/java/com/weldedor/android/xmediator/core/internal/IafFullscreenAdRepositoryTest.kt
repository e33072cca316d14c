/*
 * Builds an IafFullscreenAdRepository over two format caches whose only rule plays rewarded then
 * itt. The rewarded cache holds one always-ready fake ad under placement rew, and the itt cache is
 * empty. showSequence loads through handleLog, shows the resulting IafFullscreenLoadable and lets
 * the test act while the ad is up. It then dismisses the current sub-ad and idles the main looper
 * until the app dismissal and both close tasks are logged. The fake ad, the app listeners and the
 * fillers all append to one shared log, which the tests compare in order after removing close
 * entries, whose position is not fixed.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.os.Looper
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An IAF request gets an ad as soon as a format's cache holds one; shown, it plays the matched
 * rule's formats as a single show (the app sees one show and one dismissal), frees each sub-ad's
 * placement in its filler as it closes, and, when the rule's next format has no ad left, ends the
 * run as completed with the rewarded unit's reward. In background mode the ad runs over the black
 * background activity, which is gone before the dismissal. (A second sub-ad's show session needs the
 * initialized ServiceLocator, which SdkInitializerTest owns.)
 */
@RunWith(RobolectricTestRunner::class)
class IafFullscreenAdRepositoryTest {

    /**
     * Filler appends to this list under a lock on it, because close tasks run on the repository's
     * IO scope rather than the test thread.
     */
    private val log = mutableListOf<String>()

    /**
     * Fake sub-ad: it is always ready, and show logs its name and reports onShowed at once, so the
     * repository sees the show succeed synchronously.
     */
    private inner class Ad(private val name: String) : Loadable, Showable {
        override var loadListener: LoadableListener? = null
        override var showListener: AdapterShowListener? = null
        override fun load() = Unit
        override fun destroy() = Unit
        override fun isReady() = true
        override fun show(activity: Activity) {
            log += "show $name"
            showListener?.onShowed()
        }
    }

    /**
     * Expiration handler that does nothing, so cached ads never expire or unload while a test
     * runs.
     */
    private val expiration = object : LoadableHandler {
        override fun dispose(loadable: Loadable) = Unit
        override fun loadWith(loadable: Loadable, adPlacement: AdPlacement, function1: (AdapterExpirationInfo) -> Unit) = Unit
        override fun unload(loadable: Loadable) = Unit
    }

    /**
     * Records each enqueued task as "close <id>" and ignores restartWith; every test expects
     * exactly two such entries for rew.
     */
    private inner class Filler : AdUnitStatus {
        override suspend fun restartWith(x: EventSource) = Unit
        override suspend fun enqueueTask(s: String) {
            synchronized(log) { log += "close $s" }
        }
    }

    /**
     * The candidate's placement id and fake ad name are both placementId, and the instance id gets
     * an i prefix, so "rew" gives instance "irew".
     */
    private fun cache(format: AdFormat, placementId: String): AdCache {
        val instance = AdInstance(
            InstanceConfiguration("i$placementId", "name", "adapter", "network", 1f, MediationKey.X3M),
            AdPartner("p", "partner", "Adapter", emptyMap()),
        )
        val placement = AdPlacement("r", placementId, AdType.REWARDED, "l", listOf(instance))
        return AdCache(AdCache.createInstance(format), 5, format, expiration, NoOpAdRepositoryMetrics)
            .also { it.addInstance(AdCandidate(placement, Ad(placementId), instance)) }
    }

    /**
     * Runs the main looper's pending work every 10 ms until done is true or 3 seconds pass. It
     * never fails on timeout and leaves that to the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 3_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun showSequence(activity: Activity, whileShowing: () -> Unit) {
        // The itt cache is built empty, so the rule's second step finds no ad, and that is what
        // ends each run after a single sub-ad.
        val repository = IafFullscreenAdRepository(
            placementId = AdFormat.rewarded,
            placementStatus = Filler(),
            adapters = linkedMapOf(AdFormat.rewarded to cache(AdFormat.rewarded, "rew"), AdFormat.itt to AdCache(AdCache.createInstance(AdFormat.itt), 5, AdFormat.itt, expiration, NoOpAdRepositoryMetrics)),
            childrenStatus = linkedMapOf(AdFormat.rewarded to Filler(), AdFormat.itt to Filler()),
            items = listOf(AdSequence(listOf(AdFormat.rewarded, AdFormat.itt), 0.5f, false)),
            context = CoroutineDispatchers(),
            item = ValueBuffer(),
            scheduler = ViewabilityConfigService(),
            callback = NoOpAdRepositoryMetrics,
        )
        // The cast throws if handleLog returned an error instead of an ad, which fails the test at
        // the load step.
        val loaded = (runBlocking { repository.handleLog(AdLoadData("rew", CustomProperties())) } as Either.Success).value
        val loadable = loaded.showLoadable() as IafFullscreenLoadable
        // The app-facing listener logs the show, a failed show and the dismissal, and ignores
        // impressions and clicks.
        loadable.showListener = object : AdapterShowListener {
            override fun onShowed() { log += "app showed" }
            override fun onFailedToShow(error: AdapterShowError) { log += "app failed" }
            override fun onNetworkImpression() = Unit
            override fun onNetworkImpression(info: AdapterImpressionInfo) = Unit
            override fun onClicked() = Unit
            override fun onDismissed() { log += "app dismissed" }
        }
        loadable.rewardListener = object : RewardListener {
            override fun onEarnReward() { log += "reward" }
        }
        // In the background test the sub-ad's show waits for the background activity, which is why
        // that test's block idles until "show rew" is logged.
        loadable.show(activity)
        whileShowing()
        // Dismissing the current sub-ad through its own listener moves the run on. With itt empty,
        // that ends the run and produces the reward and the app dismissal.
        loadable.currentAd.showable.showListener!!.onDismissed()
        // Two rew closes are awaited: one for the request and one for the shown sub-ad.
        idleUntil { log.contains("app dismissed") && log.count { it == "close rew" } == 2 }
    }

    /**
     * Toggles are process-wide, so the background toggle one test sets is cleared before the next
     * test builds its repository.
     */
    @After
    fun resetToggles() = XMediatorToggles.setInternalToggles(emptySet())

    @Test
    fun playsTheRuleAsOneShowAndRewardsAtTheEnd() {
        // An empty block means the dismissal follows the show straight away, with no background
        // activity involved.
        showSequence(Robolectric.buildActivity(Activity::class.java).setup().get()) {}
        // Closes run on the repository's IO scope: the request's, then the shown ad's.
        assertEquals(listOf("show rew", "app showed", "reward", "app dismissed"), log.filter { it != "close rew" })
        assertEquals(2, log.count { it == "close rew" })
    }

    @Test
    fun inBackgroundModeRunsOverTheBackgroundActivity() {
        // Background mode must be on before the repository is built and shown, because the show
        // path reads the toggle.
        XMediatorToggles.setInternalToggles(setOf("iaf_v2_background_enabled"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        showSequence(activity) {
            // Robolectric only records the start intent and does not launch the activity, so the
            // test waits until the start appears in that record.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(IAFBackgroundActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            // The recorded activity is built by hand so that it exists; only then does the test
            // wait for the sub-ad's show.
            val background = Robolectric.buildActivity(IAFBackgroundActivity::class.java).setup().get()
            idleUntil { log.contains("show rew") }
            // isFinishing is logged while the ad is still up. Its place in the expected list,
            // before the reward, pins that the background activity is still alive at that point.
            log += "background finishing ${background.isFinishing}"
        }
        assertEquals(listOf("show rew", "app showed", "background finishing false", "reward", "app dismissed"), log.filter { it != "close rew" })
        // readyFlow is read from the class rather than the instance, so it keeps its value after
        // this activity is gone.
        assertEquals(true, IAFBackgroundActivity.readyFlow.value)
    }
}
