package com.weldedor.android.xmediator.core.internal

/**
 * Retrofit API of the circuit breaker's remote configuration.
 */
internal interface CircuitBreakerApi
