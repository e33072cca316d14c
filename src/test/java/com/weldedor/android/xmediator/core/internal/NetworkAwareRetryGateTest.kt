package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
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
 * cancels the gate's retries and schedules the next one, and a retry cancelled while it waits never
 * runs.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkAwareRetryGateTest {

    private val connectivity = MutableStateFlow(false)

    private val online = object : ConnectivityGate {
        override fun initialize(application: Application) = Unit
        override fun connectivityFlow() = connectivity
        override fun isConnected() = true
        override suspend fun awaitConnected(timeout: Duration) = true
    }

    /**
     * A gate that has seen the app come to the foreground and the device come online, so that no
     * state change of its own races the test's retries.
     */
    private fun gate(): NetworkAwareRetryGate {
        ProcessLifecycleOwner.get()
        val activity = Robolectric.buildActivity(Activity::class.java).create()
        val gate = NetworkAwareRetryGate(ForegroundMonitor(), CoroutineDispatchers(), online) {}
        awaitUntil { !gate.enabled && !gate.networkAvailable }
        activity.start().resume()
        connectivity.value = true
        awaitUntil { gate.enabled && gate.networkAvailable }
        return gate
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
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

        gate.retry(1_000) { ran.countDown() }
        val waiting = gate.listeners.single()
        awaitUntil { waiting.delayMillis.get() < 1_000 }
        gate.cancel("RetryService is canceled")

        assertFalse(ran.await(2, TimeUnit.SECONDS))
    }
}
