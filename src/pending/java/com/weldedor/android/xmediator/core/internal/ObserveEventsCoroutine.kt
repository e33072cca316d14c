/*
 * Collects the listeners' event flow, passing each state to handleStateChange, and suspends until
 * the flow completes.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun ImpressionTracker.observeEvents() {
    listeners.events
        .onEach { state ->
            handleStateChange(state)
        }
        .collect()
}
