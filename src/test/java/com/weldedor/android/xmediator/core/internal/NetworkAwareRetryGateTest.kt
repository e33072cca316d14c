package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The ad repository filler's retry gate: a retry runs after its delay, the fill cycle it runs
 * cancels the gate's retries and schedules the next one, and a cancelled retry never runs.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkAwareRetryGateTest {

    private val online = object : ConnectivityGate {
        override fun initialize(application: Application) = Unit
        override fun connectivityFlow() = MutableStateFlow(true)
        override fun isConnected() = true
        override suspend fun awaitConnected(timeout: Duration) = true
    }

    private fun gate(): NetworkAwareRetryGate {
        Robolectric.buildActivity(Activity::class.java).setup()
        return NetworkAwareRetryGate(ForegroundMonitor(), CoroutineDispatchers(), online) {}
    }

    @Test
    fun aRetryScheduledByTheRetryThatRunsStillRuns() {
        val gate = gate()
        val next = CountDownLatch(1)

        gate.retry(200) {
            gate.cancel("RetryService is canceled")
            gate.retry(200) { next.countDown() }
        }

        assertTrue(next.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun aCancelledRetryNeverRuns() {
        val gate = gate()
        val ran = CountDownLatch(1)

        gate.retry(400) { ran.countDown() }
        gate.cancel("RetryService is canceled")

        assertFalse(ran.await(1, TimeUnit.SECONDS))
    }
}
