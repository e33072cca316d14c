/*
 * Runs the loader's drainQueue as a suspending job and returns whatever it yields.
 */
package com.weldedor.android.xmediator.core.internal

internal class CachePruneJob(
    private val syncer: AdWaterfallLoader,
) {
    suspend fun run() = syncer.drainQueue()
}
