/*
 * Retry counters: activations, resets, total wait and wait-while-empty in milliseconds, plus an
 * optional maximum delay.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.cb6

data class AdRepoRetryDto(
    @cb6("a") val activations: Long,
    @cb6("wt") val waitTotalMillis: Long,
    @cb6("wwe") val waitWhileEmptyMillis: Long,
    @cb6("d_mx") val delayMaxMillis: Long?,
    @cb6("r") val resets: Long
)
