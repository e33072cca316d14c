/*
 * Drives a RetryScheduler on Dispatchers.Default and gates it with a MutableStateFlow that each
 * test flips by hand. A CountDownLatch of one stands for the onRetry callback, so every test waits
 * on the latch in real time with a bounded timeout instead of sleeping for a fixed span. Each test
 * calls stop on its timer at the end.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The banner refresh timer: it counts down only while its condition (app in the foreground and
 * banner shown) holds, waits while it does not, and a stopped timer never fires.
 */
@RunWith(RobolectricTestRunner::class)
class RetrySchedulerTest {

    /**
     * A fresh SupervisorJob for each scheduler keeps the coroutines of one test apart from those
     * of another.
     */
    private fun scheduler(condition: MutableStateFlow<Boolean>, fired: CountDownLatch) =
        RetryScheduler(SupervisorJob() + Dispatchers.Default, "refresh", "test", condition).apply {
            onRetry = { fired.countDown() }
        }

    @Test
    fun firesAfterTheDelayWhileTheConditionHolds() {
        val fired = CountDownLatch(1)
        val timer = scheduler(MutableStateFlow(true), fired)

        timer.schedule(50)

        assertTrue(fired.await(2, TimeUnit.SECONDS))
        timer.stop()
    }

    @Test
    fun waitsWhileTheConditionFailsAndRunsOnceItHoldsAgain() {
        val fired = CountDownLatch(1)
        val condition = MutableStateFlow(false)
        val timer = scheduler(condition, fired)
        // The pause lets work started on Dispatchers.Default run before schedule is called, while
        // the condition is still false.
        Thread.sleep(100)

        timer.schedule(50)

        // 300 ms is six times the 50 ms delay, so a timer that ignored the false condition would
        // have fired by now.
        assertFalse(fired.await(300, TimeUnit.MILLISECONDS))
        condition.value = true
        assertTrue(fired.await(2, TimeUnit.SECONDS))
        timer.stop()
    }

    @Test
    fun aStoppedTimerNeverFires() {
        val fired = CountDownLatch(1)
        val timer = scheduler(MutableStateFlow(true), fired)

        timer.schedule(100)
        timer.stop()

        // 400 ms is four times the 100 ms delay. A count still at 1 shows the callback never ran
        // at all, not that it ran late.
        assertFalse(fired.await(400, TimeUnit.MILLISECONDS))
        assertEquals(1, fired.count)
    }
}
