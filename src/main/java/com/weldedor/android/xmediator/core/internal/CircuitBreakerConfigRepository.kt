package com.weldedor.android.xmediator.core.internal

/**
 * Circuit breaker configuration; ServiceLocator uses the remote implementation.
 */
internal interface CircuitBreakerConfigRepository
