package com.weldedor.android.xmediator.core.internal

import android.os.SystemClock

/**
 * Measures the time since its last [update] on the elapsed-realtime clock, in milliseconds.
 */
internal class Stopwatch {
    private var startedAt = 0L

    fun update() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime() - startedAt
}
