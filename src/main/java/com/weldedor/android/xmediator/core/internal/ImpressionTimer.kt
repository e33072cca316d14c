package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.delay

/**
 * Counts the time a banner has been viewable in steps of [interval] ms; [threshold] is the time an
 * impression needs.
 */
internal class ImpressionTimer(val threshold: Long, val interval: Long) {
    @Volatile
    var elapsed: Long = 0L

    @Volatile
    private var cancelled = false

    /**
     * Counts one interval after each delay and then runs [onTick], until [cancel] is called.
     */
    suspend fun start(onTick: ImpressionTimer.() -> Unit) {
        while (!cancelled) {
            delay(interval)
            elapsed += interval
            onTick()
        }
    }

    fun cancel() {
        cancelled = true
    }
}
