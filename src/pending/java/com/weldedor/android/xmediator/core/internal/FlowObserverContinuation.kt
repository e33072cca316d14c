/*
 * Collects the owner's listener event flow in the calling coroutine until it is cancelled or the
 * flow ends, running stateAction(owner) on each event.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class FlowObserverContinuation(private val owner: BannerViewabilityImpressionTracker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.listener.events
            .onEach { stateAction(owner) }
            .collect()
    }
}
