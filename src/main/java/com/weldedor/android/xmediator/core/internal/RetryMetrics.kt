/*
 * Retry counters and millisecond durations; delayMaxMillis may be absent.
 */
package com.weldedor.android.xmediator.core.internal

data class RetryMetrics(
    val activations: Long,
    val waitTotalMillis: Long,
    val waitWhileEmptyMillis: Long,
    val delayMaxMillis: Long?,
    val resets: Long,
)
