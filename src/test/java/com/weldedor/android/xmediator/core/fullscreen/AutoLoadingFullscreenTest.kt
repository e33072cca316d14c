/*
 * Drives AutoLoadingFullscreen through a recording wrapper factory and a RetryBackoff using
 * RetryPolicies.autoLoad, scheduled by an AutoLoadScheduler on the main dispatcher. Every load or
 * retry asks the factory for a new wrapper, so the size of wrappers counts attempts. Load outcomes
 * are injected through the listener each wrapper captured. Time moves only when idle advances
 * Robolectric's main looper. That lets each retry delay be checked to the millisecond: 1000, 2000,
 * 4000, then held at 5000 ms. Foreground and background come from the process lifecycle, switched
 * by pausing and resuming a real activity.
 */
package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.weldedor.android.xmediator.core.internal.AutoLoadScheduler
import com.weldedor.android.xmediator.core.internal.DefaultConnectivityGate
import com.weldedor.android.xmediator.core.internal.RetryBackoff
import com.weldedor.android.xmediator.core.internal.RetryPolicies
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The auto-loading rules a placement rests on: failed loads retry after a growing backoff that a
 * fill resets, and a dismissed ad is replaced at once. The wrappers are recorded so the test can
 * answer for the ad network.
 */
@RunWith(RobolectricTestRunner::class)
class AutoLoadingFullscreenTest {

    /**
     * Keeps the listener it was created with, counts load calls, records destroy, and reports
     * isReady from a flag the test sets.
     */
    private class RecordedWrapper(val listener: AutoLoadingFullscreenListener) : FullscreenWrapper {
        var loads = 0
        var destroyed = false
        var ready = false
        override val isReady: Boolean get() = ready
        override fun load() { loads++ }
        override fun show(activity: Activity, adSpace: String?) = Unit
        override fun destroy() { destroyed = true }
    }

    /**
     * In creation order, so index n is the (n+1)th attempt.
     */
    private val wrappers = mutableListOf<RecordedWrapper>()
    private val factory = object : FullscreenWrapperFactory<Unit> {
        override fun create(placementId: String, listener: AutoLoadingFullscreenListener): FullscreenWrapper =
            RecordedWrapper(listener).also { wrappers.add(it) }
    }
    private lateinit var scope: CoroutineScope
    private lateinit var fullscreen: AutoLoadingFullscreen<Unit>
    private lateinit var activity: ActivityController<Activity>

    @Before
    fun setUp() {
        // The app is in the foreground, as when the game loads its ads.
        ProcessLifecycleOwner.get()
        // A started activity puts the process lifecycle in the foreground. The background test
        // pauses and resumes it.
        activity = Robolectric.buildActivity(Activity::class.java).setup()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // The scheduler runs on the test scope, so cancelling that scope in tearDown drops any
        // retry still pending.
        val scheduler = AutoLoadScheduler(scope, "autoload-retry", "test", DefaultConnectivityGate, 0)
        fullscreen = AutoLoadingFullscreen(factory, "placement-1", RetryBackoff(RetryPolicies.autoLoad, scheduler))
        // Runs whatever setup posted to the main looper, so each test starts with an empty queue.
        idle(Duration.ZERO)
    }

    @After
    fun tearDown() {
        // Pending retry jobs must not outlive the test and fire into the next one.
        scope.cancel()
    }

    /**
     * Advances the main looper's clock by the given span and runs every task that falls due within
     * it. This is what makes the 999 ms versus 1000 ms checks exact.
     */
    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private fun loadResult() = LoadResult("waterfall-1", emptyList(), "lifecycle-1", emptyMap())

    @Test
    fun failedLoadsRetryAfterAGrowingBackoffThatAFillResets() {
        fullscreen.load()
        assertEquals(1, wrappers.size)

        // The first failure schedules a retry at 1000 ms.
        wrappers[0].listener.onFailedToLoad()
        idle(Duration.ofMillis(999))
        assertEquals("no retry before the first delay", 1, wrappers.size)
        idle(Duration.ofMillis(1))
        // A retry creates a fresh wrapper and calls load on it once.
        assertEquals(2, wrappers.size)
        assertEquals(1, wrappers[1].loads)

        wrappers[1].listener.onFailedToLoad()
        idle(Duration.ofMillis(1999))
        assertEquals("the second delay is doubled", 2, wrappers.size)
        idle(Duration.ofMillis(1))
        assertEquals(3, wrappers.size)

        // A fill exposes its result on fullscreen.loadResult and resets the backoff.
        wrappers[2].listener.onLoaded(loadResult())
        assertEquals(loadResult(), fullscreen.loadResult)

        // load after the fill creates wrappers[3]. Its failure retries after 1000 ms, not 4000,
        // which yields wrappers[4], five in all.
        fullscreen.load()
        wrappers[3].listener.onFailedToLoad()
        idle(Duration.ofMillis(1000))
        assertEquals("after a fill the backoff starts over", 5, wrappers.size)
    }

    @Test
    fun backoffStopsGrowingAtTheMaximum() {
        fullscreen.load()
        // Doubling from 1000 would give 8000 after 4000; the expected 5000 twice shows the delay
        // is capped there.
        for (delay in listOf(1000L, 2000L, 4000L, 5000L, 5000L)) {
            wrappers.last().listener.onFailedToLoad()
            // Wrapper count before this delay; exactly one more must appear at the delay, none a
            // millisecond earlier.
            val before = wrappers.size
            idle(Duration.ofMillis(delay - 1))
            assertEquals(before, wrappers.size)
            idle(Duration.ofMillis(1))
            assertEquals("retry after $delay ms", before + 1, wrappers.size)
        }
    }

    @Test
    fun aRetryWaitsWhileTheAppIsInTheBackground() {
        fullscreen.load()
        wrappers[0].listener.onFailedToLoad()
        // With the app in the background, 5000 ms pass without a retry, although one was due at
        // 1000 ms.
        activity.pause()
        idle(Duration.ofMillis(5000))
        assertEquals("no retry in the background", 1, wrappers.size)

        activity.resume()
        // After resuming, a retry has happened within 1000 ms.
        idle(Duration.ofMillis(1000))
        assertEquals(2, wrappers.size)
    }

    @Test
    fun aDismissedAdIsReplacedAtOnce() {
        fullscreen.load()
        // Set before onLoaded, because fullscreen.isReady is read through the wrapper's flag.
        wrappers[0].ready = true
        wrappers[0].listener.onLoaded(loadResult())
        assertTrue(fullscreen.isReady)

        // Dismissal works synchronously, with no idle: the old wrapper is destroyed, a new one is
        // created and loaded, isReady is false, and loadResult is cleared.
        wrappers[0].listener.onDismissed()

        assertEquals(2, wrappers.size)
        assertTrue(wrappers[0].destroyed)
        assertEquals(1, wrappers[1].loads)
        assertFalse("the new ad is not loaded yet", fullscreen.isReady)
        assertEquals(null, fullscreen.loadResult)
    }
}
