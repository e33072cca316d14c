/*
 * Samples a MemoryMonitor once at start, then again after each wait until the surrounding
 * coroutine scope is cancelled.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds

private suspend fun CoroutineScope.runPeriodicTask(scheduler: MemoryMonitor, interval: Int) {
    scheduler.captureSample(SampleTrigger.INIT, interval, null)
    while (isActive) {
        // The wait is reread from sampleIntervalMs on every round, so it can differ from the
        // interval argument passed to each sample.
        delay(scheduler.sampleIntervalMs.milliseconds)
        scheduler.captureSample(SampleTrigger.PERIODIC, interval, null)
    }
}
