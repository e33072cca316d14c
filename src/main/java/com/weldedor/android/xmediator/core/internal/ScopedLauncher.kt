package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the coordinator's deferred ad repository start (applyDebugConfig) in the given scope and
 * returns its job.
 */
internal class ScopedLauncher(
    private val coordinator: InitializationCoordinator,
) {
    /**
     * The job belongs to the given scope, so cancelling that scope cancels initialization.
     */
    fun launch(scope: CoroutineScope): Job = scope.launch { coordinator.applyDebugConfig() }
}
