/*
 * Holds the global circuit breaker configuration, which is fetched from a remote config source
 * under the "circuit_breaker" key. A fetched value that is missing or not enabled is replaced by a
 * built-in default. Each replacement is published through a volatile field so that readers on
 * other threads see it. toConfig turns a loosely typed decoded object into the DTO through a JSON
 * round trip.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson

internal class CircuitBreakerManager(
    val remoteConfig: RemoteConfigSource
) {
    private val gson = Gson()

    /**
     * Volatile so that reads on other threads see the latest value written by updateConfig. Only
     * this class can assign it.
     */
    @Volatile
    var config: CircuitBreakerConfigurationDTO = CircuitBreakerConfigurationDTO.DEFAULT
        private set

    /**
     * Suspends while the remote source resolves the key, then passes the result through
     * updateConfig whether or not it is null.
     */
    suspend fun fetchConfig() {
        val fetchedConfig = remoteConfig.getConfigValue("circuit_breaker", CircuitBreakerConfigurationDTO::class.java)
        updateConfig(fetchedConfig)
    }

    /**
     * Serializes the given object back to JSON and parses that JSON as the DTO, so a value such as
     * a map becomes typed. Returns null for null input, and also for any exception during parsing,
     * after logging an error and the stack trace.
     */
    fun toConfig(remoteConfig: Any?): CircuitBreakerConfigurationDTO? {
        if (remoteConfig == null) {
            return null
        }
        return try {
            gson.fromJson(gson.toJson(remoteConfig), CircuitBreakerConfigurationDTO::class.java)
        } catch (error: Exception) {
            XMediatorLogger.error(Category("CIRCUIT-BREAKER")) { "Global CB - Could not parse the circuit_breaker config" }
            XMediatorLogger.debug(Category("CIRCUIT-BREAKER")) { "exception: ${error.stackTraceToString()}" }
            null
        }
    }

    fun updateConfig(config: CircuitBreakerConfigurationDTO?) {
        // A null config, or one whose isEnabled() is false, falls back to DEFAULT, so config is
        // never left null.
        val resolved = config?.takeIf { it.isEnabled() } ?: CircuitBreakerConfigurationDTO.DEFAULT
        this.config = resolved
        XMediatorLogger.info(Category("CIRCUIT-BREAKER")) {
            "Global CB - Config resolved with errorCountThreshold: ${resolved.errorCountThreshold}, errorCodes: ${resolved.errorCodes}, openCircuitTime: ${resolved.openCircuitTime}"
        }
    }
}
