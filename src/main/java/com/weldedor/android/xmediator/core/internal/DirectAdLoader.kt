package com.weldedor.android.xmediator.core.internal

/**
 * Loads a controller's ads on demand through its [DirectLoadSession].
 */
internal class DirectAdLoader(
    private val session: DirectLoadSession,
    private val context: AdContext,
)
