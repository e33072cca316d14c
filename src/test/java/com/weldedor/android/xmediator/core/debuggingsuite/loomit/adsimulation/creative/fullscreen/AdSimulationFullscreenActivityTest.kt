/*
 * Starts the simulated fullscreen activity through Robolectric from an intent built by
 * newAdSimulationFullscreenActivity, passing one recorder as both the show listener and the reward
 * listener. The activity is taken only to started. Callbacks can reach the recorder from threads
 * other than the test thread, so the tests wait for them by polling and store them in a
 * thread-safe list. Each test then compares the exact sequence of recorded callback names, which
 * also shows that nothing is reported twice.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen

import android.view.View
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.core.value
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationLoadParams
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The simulated fullscreen ad reports to the listeners registered for its session: the show and
 * impression once started, then on close the reward before the dismissal, and it finishes. The
 * screen is not made visible: its logo pulses forever, which would keep the paused looper busy.
 */
@RunWith(RobolectricTestRunner::class)
class AdSimulationFullscreenActivityTest {

    /**
     * Records each callback's name in order; both impression overloads record the same name, so
     * the assertions hold whichever one the activity calls.
     */
    private class Recorder : AdapterShowListener, RewardListener {
        /**
         * Copy-on-write so that adds from another thread and reads on the test thread never meet a
         * half-changed list.
         */
        val events = CopyOnWriteArrayList<String>()
        override fun onShowed() { events.add("showed") }
        override fun onFailedToShow(error: AdapterShowError) { events.add("failedToShow") }
        override fun onNetworkImpression() { events.add("impression") }
        override fun onNetworkImpression(info: AdapterImpressionInfo) { events.add("impression") }
        override fun onClicked() { events.add("clicked") }
        override fun onDismissed() { events.add("dismissed") }
        override fun onEarnReward() { events.add("reward") }
    }

    /**
     * Polls every 10 ms for up to 5 s and returns silently on timeout, leaving the next assertion
     * to report the failure.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun reportsShowToItsSessionAndCloseRewardsDismissesAndFinishes() {
        val recorder = Recorder()
        // The !! fails the test at once if createFrom yields no value.
        val params = AdSimulationLoadParams.createFrom(mapOf("develop_mode" to "false")).value!!
        // The recorder goes in twice: once as the show listener and once as the reward listener.
        val intent = AdSimulationFullscreenActivity.newAdSimulationFullscreenActivity(
            RuntimeEnvironment.getApplication(), params, recorder, "Rewarded", recorder,
        )
        val activity = Robolectric.buildActivity(AdSimulationFullscreenActivity::class.java, intent).create().start().get()
        // Waits for the show and impression reported after start.
        await { recorder.events.size >= 2 }
        assertEquals(listOf("showed", "impression"), recorder.events)

        activity.findViewById<View>(R.id.com_weldedor_btn_close).performClick()
        // The screen finishes on its own thread right after reporting the dismissal.
        await { recorder.events.size >= 4 && activity.isFinishing }
        assertEquals(listOf("showed", "impression", "reward", "dismissed"), recorder.events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSecondTapOnCloseRewardsAndDismissesOnlyOnce() {
        val recorder = Recorder()
        val params = AdSimulationLoadParams.createFrom(mapOf("develop_mode" to "false")).value!!
        val intent = AdSimulationFullscreenActivity.newAdSimulationFullscreenActivity(
            RuntimeEnvironment.getApplication(), params, recorder, "Rewarded", recorder,
        )
        val activity = Robolectric.buildActivity(AdSimulationFullscreenActivity::class.java, intent).create().start().get()
        await { recorder.events.size >= 2 }

        val close = activity.findViewById<View>(R.id.com_weldedor_btn_close)
        close.performClick()
        // The second tap comes before the first close sequence has finished.
        close.performClick()
        await { recorder.events.size >= 4 && activity.isFinishing }
        // Time for a second close sequence, if one was started, to report too.
        Thread.sleep(200)
        assertEquals(listOf("showed", "impression", "reward", "dismissed"), recorder.events)
    }

    @Test
    fun backDismissesWithoutARewardAndFinishes() {
        val recorder = Recorder()
        val params = AdSimulationLoadParams.createFrom(mapOf("develop_mode" to "false")).value!!
        val intent = AdSimulationFullscreenActivity.newAdSimulationFullscreenActivity(
            RuntimeEnvironment.getApplication(), params, recorder, "Rewarded", recorder,
        )
        val activity = Robolectric.buildActivity(AdSimulationFullscreenActivity::class.java, intent).create().start().get()
        await { recorder.events.size >= 2 }

        // Without any wait, the dismissal is expected to be recorded and the activity finishing by
        // the time onBackPressed returns.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertEquals(listOf("showed", "impression", "dismissed"), recorder.events)
        assertTrue(activity.isFinishing)
    }
}
