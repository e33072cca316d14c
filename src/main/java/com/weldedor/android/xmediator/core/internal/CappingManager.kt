package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Manages capping over the capping state, running its work in order on its own scopes.
 */
internal class CappingManager(
    private val stateRepository: CappingStateRepository,
    private val scope: CoroutineScope,
    private val taskQueue: SerialTaskQueue,
    private val taskRunner: ScopedTaskRunner,
    private val dispatchers: CoroutineDispatchers,
)
