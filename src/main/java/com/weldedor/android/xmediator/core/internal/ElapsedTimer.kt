package com.weldedor.android.xmediator.core.internal

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Counters start at zero; the start and end marks stay null until set. A fullscreen ad's show
 * checks are counted here from its load on: attempts are the checks that found it ready,
 * successCount the ones that did not, errorCount the failed shows; the marks are the times from
 * the load to the first and the last check (they become an [AdReadinessReport]).
 */
internal class ElapsedTimer {
    var errorCount = 0
    var successCount = 0
    var attempts = 0
    var startTime: Duration? = null
    var endTime: Duration? = null
    val clock: Clock = SystemClock2()

    // uptimeMillis stops during deep sleep, so sleep time is excluded from the captured start.
    val startUptime: Duration = SystemClock.uptimeMillis().milliseconds

    fun recordShowAttempt() {
        attempts++
        markCheck()
    }

    fun recordAbort() {
        successCount++
        markCheck()
    }

    private fun markCheck() {
        val elapsed = SystemClock.uptimeMillis().milliseconds - startUptime
        if (startTime == null) startTime = elapsed
        endTime = elapsed
    }
}
