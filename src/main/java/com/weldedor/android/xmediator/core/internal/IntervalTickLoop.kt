package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun PeriodicTask.intervalTickLoop(intervalMillis: Long) {
    // The first callback fires after intervalMillis. Later callbacks use the task's intervalMillis in 100 ms
    // steps, so a period of 250 fires at 300.
    delay(intervalMillis)
    callback?.invoke(intervalMillis)
    var currentInterval = 0L
    val tickMillis = 100L
    while (coroutineContext.isActive) {
        delay(tickMillis)
        currentInterval += tickMillis
        if (currentInterval >= this.intervalMillis) {
            callback?.invoke(currentInterval)
            // The counter resets to zero, so leftover time is dropped and intervals do not
            // accumulate.
            currentInterval = 0L
        }
    }
}
