/*
 * Collects the owner's guard state, handing values to a StateCollectorScheduler built for the same
 * owner.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

internal class ObserveFlowAction(
    private val owner: AnrTracker2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.guard.state.collect(StateCollectorScheduler(owner))
    }
}
