package com.weldedor.android.xmediator.core.internal

/**
 * Adapts the preload manager for the mediation core.
 */
internal class PreloadManagerAdapter(internal val preloadManager: AdUnitRegistry)
