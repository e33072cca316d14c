/*
 * Suspends the calling coroutine for a fixed number of milliseconds.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.delay

@Suppress("Unused")
internal class DelayCoroutine(val delayMillis: Long) {
    suspend fun run() {
        delay(delayMillis)
    }
}
