package com.weldedor.android.xmediator.core.internal

/**
 * Initialization status: completed with the init response.
 */
internal class InitStatusCompleted(
    val response: InitResponse,
)
