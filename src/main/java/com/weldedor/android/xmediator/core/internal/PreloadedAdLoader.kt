package com.weldedor.android.xmediator.core.internal

/**
 * Loads a fullscreen ad from its placement's preload session.
 */
internal class PreloadedAdLoader(
    internal val session: PreloadSession,
    internal val context: AdContext,
    internal val dispatchers: CoroutineDispatchers,
)
