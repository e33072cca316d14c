package com.weldedor.android.xmediator.core.internal

/**
 * Tracks the circuit breaker's state from its configuration and the static config.
 */
internal class CircuitBreakerStateTracker(
    private val configRepository: CircuitBreakerConfigRepository,
    private val staticConfigRepository: ConfigRepository,
)
