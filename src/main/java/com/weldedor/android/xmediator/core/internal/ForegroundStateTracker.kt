package com.weldedor.android.xmediator.core.internal

/**
 * Tracks the foreground state from the [ForegroundStateProvider].
 */
internal class ForegroundStateTracker(
    private val foregroundStateProvider: ForegroundStateProvider,
)
