/*
 * Holds circuit breaker settings read from JSON, defaulting the open time to 120000 and the error
 * threshold to 2. isEnabled needs an error code list and an open time above zero, so an open time
 * of 0 turns the breaker off.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object containing configuration updates for circuit breaker
 */
data class CircuitBreakerConfigurationDTO(
    @field:SerializedName("open_circuit_time")
    val openCircuitTime: Long = 120_000,

    @field:SerializedName("error_codes")
    val errorCodes: List<Int>,

    @field:SerializedName("error_count_threshold")
    val errorCountThreshold: Int = 2
) {
    /**
     * @return true if Circuit Breaker is enabled
     */
    fun isEnabled(): Boolean {
        // errorCodes may still be null after deserialization
        return errorCodes != null && openCircuitTime > 0
    }

    companion object {
        /**
         * DEFAULT passes isEnabled because its error codes are set and it keeps the positive
         * default open time.
         */
        internal val DEFAULT = CircuitBreakerConfigurationDTO(
            errorCodes = listOf(500, 501, 502, 503, 504, -1001, -1003, -1004, 997, 980, 981, 451, 996)
        )
    }
}
