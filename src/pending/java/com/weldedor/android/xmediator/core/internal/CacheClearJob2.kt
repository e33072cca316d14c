/*
 * Delegates run to the repository's prune, suspending until it finishes and returning its result.
 */
package com.weldedor.android.xmediator.core.internal

internal class CacheClearJob2(
    private val pruner: MetricsRepository,
) {
    suspend fun run() = pruner.prune()
}
