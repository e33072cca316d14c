package com.weldedor.android.xmediator.core.internal

/**
 * The order of the shared HTTP interceptors: InterceptorRegistry runs them by ascending ordinal
 * (see InterceptorOrder.priorityOf); an interceptor it doesn't know comes last.
 */
internal enum class InterceptorPriority {
    ResponseErrorLogger,
    CircuitBreaker,
    HostSupplier,
    GzipRequest,
    Pacing,
    Header,
    SettingsResultHeader,
    RoundTripLatency,
    LowestPriority,
}
