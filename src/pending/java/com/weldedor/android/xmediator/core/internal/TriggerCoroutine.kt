/*
 * Counts a delayed trigger down in 200 ms steps, then runs its callback and completes it.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.delay

internal fun DelayedTrigger.triggerLog() = "Triggering $name..."

internal suspend fun DelayedTrigger.TriggerCoroutine() {
    while (remainingMillis.get() > 0) {
        delay(200)
        remainingMillis.addAndGet(-200)
    }
    log { triggerLog() }
    onTrigger?.invoke()
    triggered = true
    complete()
}
