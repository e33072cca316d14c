package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Manages capping over the capping state, running its work in order on its own scopes.
 */
internal class CappingManager(
    private val stateRepository: AdPartnerLoader,
    private val scope: CoroutineScope,
    private val taskQueue: SerialTaskQueue,
    private val taskRunner: ScopedTaskRunner,
    private val dispatchers: CoroutineDispatchers,
) {
    /** Counts the metrics of the rules in force again, after any count already queued. */
    fun loadAllBids() {
        scope.launch { taskQueue.run { stateRepository.loadAllBids() } }
    }
}
