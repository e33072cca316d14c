package com.weldedor.android.xmediator.core.internal

/**
 * The preloading the mediation core starts, over the preload manager's adapter.
 */
internal class PreloadController(internal val preloadManager: PreloadManagerAdapter) {
    /**
     * Returns once the preload manager may start. Nothing holds it back once the coordinator
     * reaches this point, so it returns at once.
     */
    suspend fun await() = Unit
}
