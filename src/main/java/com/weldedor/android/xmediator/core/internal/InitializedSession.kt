package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.InitResult

/**
 * A finished initialization that a later call with the same key replays: its success and the
 * fallback strategy it came with.
 */
internal class InitializedSession(
    val success: InitResult.Success,
    val fallbackStrategy: FallbackStrategy,
)
