package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Suspends until readyState emits true. It never returns false.
 */
suspend fun ReadyWaiter.ObserveCoroutine(): Boolean {
    readyState.filter { it }.first()
    return true
}
