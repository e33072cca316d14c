/*
 * Delegates a one-off prune to the given PruneCacheTarget when run.
 */
package com.weldedor.android.xmediator.core.internal

internal class PruneCacheAction(
    private val cache: PruneCacheTarget,
) {
    suspend fun run() {
        cache.pruneCache()
    }
}
