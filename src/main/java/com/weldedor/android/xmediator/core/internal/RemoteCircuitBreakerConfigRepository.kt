package com.weldedor.android.xmediator.core.internal

/**
 * Circuit-breaker config read from the backend.
 */
internal class RemoteCircuitBreakerConfigRepository(internal val api: CircuitBreakerApi, internal val apiResponseHandler: ApiResponseHandler) : CircuitBreakerConfigRepository
