/*
 * Builds a new FullscreenEventDetector for each case and passes start two callbacks: the first
 * reports a missing show and the second a missing close. Each test moves a Robolectric activity
 * through pause and resume, then counts which callback fired. A callback that should fire is
 * awaited on a CountDownLatch with a five-second bound. A callback that should stay silent is
 * checked after a fixed sleep.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A fullscreen show's activity that never pauses is a missing show; one that pauses and comes back
 * without a dismiss is a missing close; a dismiss ends the watch.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenEventDetectorTest {

    /**
     * Each call returns a new detector, so the dismissed case below starts with no state left from
     * the first half of the test.
     */
    private fun detector() = FullscreenEventDetector("(test)", 50, 50, CoroutineDispatchers())

    @Test
    fun anActivityThatNeverPausesIsAMissingShow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val shows = CountDownLatch(1)
        var closes = 0
        // Nothing pauses the activity, so only the first callback may fire and closes must stay at
        // 0.
        detector().start(activity.get(), { shows.countDown() }, { closes++ })
        assertEquals(true, shows.await(5, TimeUnit.SECONDS))
        assertEquals(0, closes)
    }

    @Test
    fun aResumeAfterThePauseWithoutADismissIsAMissingCloseUnlessDismissed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val closes = CountDownLatch(1)
        detector().start(activity.get(), {}, { closes.countDown() })
        // The pause stands for the ad covering the app, and the resume for the app coming back
        // with no dismiss event reported.
        activity.pause().resume()
        assertEquals(true, closes.await(5, TimeUnit.SECONDS))

        var calls = 0
        val dismissed = detector()
        dismissed.start(activity.get(), { calls++ }, { calls++ })
        // DISMISSED is reported before the pause, so the same pause and resume must now trigger
        // neither callback.
        dismissed.onShowEvent(ShowEvent.DISMISSED)
        activity.pause().resume()
        // No latch can wait for a call that should never come, so the sleep gives the detector
        // time to misfire before calls is checked.
        Thread.sleep(300)
        assertEquals(0, calls)
    }
}
