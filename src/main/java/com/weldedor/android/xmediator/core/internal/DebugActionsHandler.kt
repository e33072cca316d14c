package com.weldedor.android.xmediator.core.internal

/**
 * Handles the debugging suite's actions; reads the Loomit scope and the eager simplified-load
 * toggle.
 */
internal class DebugActionsHandler(
    private val isLoomitScope: () -> Boolean,
    private val isAdRepositoryEagerSimplifiedLoad: () -> Boolean,
)
