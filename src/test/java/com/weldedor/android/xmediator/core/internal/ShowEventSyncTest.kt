/*
 * Builds a ShowEventSync for interstitials on the default coroutine dispatchers. Held actions
 * record into a CopyOnWriteArrayList or a CountDownLatch, because actions released by the timeout
 * run from coroutines rather than from the test thread. awaitShowed queues actions, markShowed
 * releases them and dispose drops them. The tests wait in real time, up to five seconds or with a
 * 2.5 s sleep, around the sync's two-second wait.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A fullscreen ad's close-style actions wait for its show event: they fire once when it comes, or
 * when the wait times out, and never after the ad is disposed.
 */
@RunWith(RobolectricTestRunner::class)
class ShowEventSyncTest {

    private fun sync() = ShowEventSync(AdType.INTERSTITIAL, DefaultCoroutineContextProvider(CoroutineDispatchers()))

    @Test
    fun heldActionsFireOnceInOrderWhenTheShowArrivesAndLaterOnesRunAtOnce() {
        val sync = sync()
        val fired = CopyOnWriteArrayList<String>()
        sync.awaitShowed { fired += "dismissed" }
        sync.awaitShowed { fired += "reward" }
        assertEquals(emptyList<String>(), fired)

        sync.markShowed()
        // A second markShowed must not replay the held actions, so each one appears once.
        sync.markShowed()
        sync.awaitShowed { fired += "late" }

        // The check runs with no wait. It expects the released actions and the late one to have
        // run before markShowed and awaitShowed returned.
        assertEquals(listOf("dismissed", "reward", "late"), fired)
        sync.dispose()
    }

    @Test
    fun withoutAShowHeldActionsFireAtTheTimeoutButNotAfterDispose() {
        val timedOut = sync()
        val fired = CountDownLatch(2)
        timedOut.awaitShowed { fired.countDown() }
        timedOut.awaitShowed { fired.countDown() }
        // Both actions share the one two-second wait.
        assertEquals(true, fired.await(5, TimeUnit.SECONDS))

        val disposed = sync()
        val dropped = CopyOnWriteArrayList<String>()
        disposed.awaitShowed { dropped += "held" }
        // dispose comes before both the timeout and markShowed. Neither the held action, nor the
        // action added afterwards, nor the later markShowed may run anything.
        disposed.dispose()
        disposed.awaitShowed { dropped += "after dispose" }
        disposed.markShowed()
        // 2.5 s outlasts the two-second wait, so a timeout that still fired after dispose would
        // show up in the list.
        Thread.sleep(2_500)
        assertEquals(emptyList<String>(), dropped)
    }

    @Test
    fun anActionHeldAfterAnEarlierTimeoutFiresAtItsOwnTimeout() {
        val sync = sync()
        val first = CountDownLatch(1)
        sync.awaitShowed { first.countDown() }
        assertEquals(true, first.await(5, TimeUnit.SECONDS))

        val second = CountDownLatch(1)
        // The first action already ran at its timeout. This one must start a wait of its own
        // instead of running at once or never.
        sync.awaitShowed { second.countDown() }
        assertEquals(true, second.await(5, TimeUnit.SECONDS))
        sync.dispose()
    }
}
