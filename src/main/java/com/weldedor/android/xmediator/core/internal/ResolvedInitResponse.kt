/*
 * Pairs an init response DTO with the fallback strategy that goes with it.
 */
package com.weldedor.android.xmediator.core.internal

internal data class ResolvedInitResponse(
    val dto: InitResponseDTO,
    val fallbackStrategy: FallbackStrategy
)
