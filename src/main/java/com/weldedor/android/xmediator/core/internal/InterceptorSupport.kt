package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.atomic.AtomicReference

/**
 * The sleep of a paced request, in milliseconds (AdConfigDefaults: the init answer's pacing sleep).
 */
internal interface DelayProvider {
    val sleepDuration: Long
}

/**
 * Pacing deadlines per placement id, against the store's own clock (see TimestampedCache).
 */
internal interface PacingStore {
    operator fun get(key: String): Long?
    operator fun set(key: String, value: Long)
    fun clock(): Long
}

/**
 * Blocks the calling thread, as the pacing interceptor does while a placement is paced.
 */
internal fun interface Sleeper {
    fun sleep(millis: Long)
}

/**
 * Holds one round trip metric until the next request carries it.
 */
internal interface MetricStore

internal object PendingMetricStore : MetricStore {
    @JvmField
    val pendingMetric = AtomicReference<RoundTripMetric?>(null)
}

/**
 * One round trip measurement: the network latency (total minus the server's time), the total
 * elapsed time and the last path segment of the request.
 */
internal data class RoundTripMetric(
    @JvmField val latency: Long,
    @JvmField val timestamp: Long,
    @JvmField val path: String,
)

internal object RoundTripLogTags {
    const val tag = "ROUND-TRIP"
    const val debugTag = "ROUND-TRIP"
}

/**
 * A circuit breaker state.
 */
internal enum class CircuitState {
    Closed,
    Open,
    HalfOpen,
}

/**
 * Thrown instead of making a request while the global circuit is open; carries the failure code
 * that opened it, if one did.
 */
internal class CircuitOpenException(val failureCode: Int? = null) : RuntimeException()

/**
 * Reads a value of the remote config the init answer gave (see RemoteConfigRepository).
 */
internal interface RemoteConfigSource {
    suspend fun <T> getConfigValue(key: String, clazz: Class<T>): T?
}
