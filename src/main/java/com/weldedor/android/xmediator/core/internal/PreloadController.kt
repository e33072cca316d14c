package com.weldedor.android.xmediator.core.internal

/**
 * The preloading the mediation core starts, over the preload manager's adapter.
 */
internal class PreloadController(internal val preloadManager: PreloadManagerAdapter)
