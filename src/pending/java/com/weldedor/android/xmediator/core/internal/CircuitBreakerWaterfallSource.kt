/*
 * Wraps another WaterfallSource in a circuit breaker that counts the configured error codes and,
 * once the count passes a threshold, stops calling the API for a configured time. Both public
 * methods choose a path from the shared atomic state. In Closed and HalfOpen they call the wrapped
 * source through executeWithErrorMapping. In Open, placement waterfalls come from the cache or a
 * CDN fallback instead. Failures go through countError and an open check, successes go through
 * resetBreaker, and openCircuit schedules the timer that later moves Open to HalfOpen; errorCount
 * and state are shared by concurrent calls and that timer.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.formatUuid
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import unnamed.dv2
import unnamed.fv2

/**
 * Breaker settings are read again through config.config at each decision rather than copied, and
 * scope only supplies the coroutine context for the timer.
 */
internal class CircuitBreakerWaterfallSource(
        private val waterfallSource: WaterfallSource,
        private val cache: CacheReader,
        dispatchers: CoroutineDispatchers,
        private val config: CircuitBreakerManager,
        validator: WaterfallResponseValidator,
        private val cdnFallback: ConfigFetcher,
        scope: CoroutineScope
) : WaterfallSource {

    /**
     * Kotlin runs initializers in declaration order, so this block runs before state, errorCount
     * and timer exist and may only touch constructor parameters.
     */
    init {
        config.config.run {
            XMediatorLogger.info(tag) {
                "Circuit breaker initialized with " +
                        "errorCountThreshold: ${errorCountThreshold}, " +
                        "errorCodes: ${errorCodes}, " +
                        "openCircuitTime: ${openCircuitTime}"
            }
        }
    }

    /**
     * Starts Closed and is held in an AtomicReference so that transitions made by the timer
     * coroutine are seen by later calls.
     */
    private val state = AtomicReference<CircuitState>(CircuitState.Closed)
    /**
     * Volatile makes plain reads in the threshold checks see the latest value, but ++ is not
     * atomic, so increments and resets are done under synchronized(this).
     */
    @Volatile
    private var errorCount = 0

    /**
     * Each instance gets its own timer, labelled with a fresh random UUID.
     */
    private val timer =
            DelayedTask(
                    scope.coroutineContext,
                    "Circuit breaker timer",
                    formatUuid(UUID.randomUUID())
            )

    override suspend fun getWaterfall(
            request: WaterfallRequestDTO,
            version: String,
            sdkVersion: String
    ): dv2<WaterfallResponseDTO> =
            when (state.get()) {
                CircuitState.Open ->
                        fetchFromCache(request.getPlacementId(), sdkVersion)
                CircuitState.Closed, CircuitState.HalfOpen ->
                        loadWaterfall(request, sdkVersion)
                else -> {
                    XMediatorLogger.error(tag) { "Invalid circuit state" }
                    // Code 998 is returned for any state other than the three known ones.
                    dv2.a(998, fv2.b.a("Invalid circuit breaker state", null))
                }
            }

    override suspend fun getPhaseWaterfall(
            request: PhaseRequest,
            version: String,
            sdkVersion: String
    ): dv2<WaterfallResponseDTO> =
            when (state.get()) {
                // In Open, phase requests are answered with error 990 and never reach the cache or
                // the API.
                CircuitState.Open ->
                        dv2.a(990, fv2.b.a("Not implemented", null))
                CircuitState.Closed, CircuitState.HalfOpen ->
                        fetchPhaseWaterfall(request)
                else -> {
                    XMediatorLogger.error(tag) { "Invalid circuit state" }
                    dv2.a(998, fv2.b.a("Invalid circuit breaker state", null))
                }
            }

    private suspend fun loadWaterfall(
            request: WaterfallRequestDTO,
            sdkVersion: String
    ): dv2<WaterfallResponseDTO> {
        XMediatorLogger.info(tag) { "Retrieving waterfall from api" }

        val response = executeWithErrorMapping { waterfallSource.getWaterfall(request) }
        // When response.a.n() is false, response.a.e is the error code that handleError counts.
        if (!response.a.n()) return handleError(
                response,
                response.a.e,
                request.getPlacementId(),
                sdkVersion
        )

        // A response without a body is counted as error code 980.
        val body = response.b ?: run {
            XMediatorLogger.error(tag) { "The waterfall response has no body" }
            return handleError(
                    response,
                    980,
                    request.getPlacementId(),
                    sdkVersion
            )
        }
        // Validation runs before the cache write, so a body that fails it is never saved, and the
        // failure is counted as 980.
        try {
            WaterfallResponseValidator.validate(
                    body,
                    ParsingContext("", 0, ParsingOptions(), null)
            )
        } catch (exception: Exception) {
            XMediatorLogger.error(tag) { "An error occurred while deserializing the waterfall" }
            XMediatorLogger.debug(tag) { "exception: $exception" }
            return handleError(response, 980, request.getPlacementId(), sdkVersion)
        }
        try {
            cache.saveWaterfall(request.getPlacementId(), body)
        } catch (e: Exception) {
            XMediatorLogger.error(tag) { "An error occurred while saving waterfall in cache" }
            XMediatorLogger.debug(tag) { "exception: $e" }
            // A failed cache write counts 980 and may open the circuit, yet the fetched response
            // is still returned and the breaker is not reset.
            config.config.run {
                countError(980, this)
                if (errorCount > errorCountThreshold || state.get() == CircuitState.HalfOpen) openCircuit(this)
            }
            return response
        }
        // The breaker resets only after fetch, validation and cache write have all succeeded.
        resetBreaker()
        return response
    }

    private suspend fun handleError(
            response: dv2<WaterfallResponseDTO>,
            errorCode: Int,
            placementId: String,
            sdkVersion: String
    ): dv2<WaterfallResponseDTO> {
        config.config.run {
            countError(errorCode, this)
            // With errorCountThreshold 3, the fourth counted error makes errorCount 4, which is
            // greater than 3 and opens the circuit. In HalfOpen any failure reopens it, even a
            // code outside errorCodes, because this check does not depend on counting.
            if (errorCount > errorCountThreshold || state.get() == CircuitState.HalfOpen) openCircuit(this)

            // State is read after the possible opening, so the same failure that trips the breaker
            // can already be answered from cache when the toggle is on.
            return if (state.get() == CircuitState.Open &&
                            XMediatorToggles.isCbReturnsCachedOnOpenEnabled
                    ) {
                fetchFromCache(placementId, sdkVersion)
            } else {
                response
            }
        }
    }

    private suspend fun fetchFromCache(
            placementId: String,
            sdkVersion: String,
    ): dv2<WaterfallResponseDTO> {
        XMediatorLogger.info(tag) { "Retrieving waterfall from cache..." }
        // Lookup order is the cache first, then the CDN only if that toggle is on.
        val waterfall = cache.getWaterfall(placementId)
        if (waterfall != null) {
            return dv2.d(waterfall)
        } else if (XMediatorToggles.isCdnFallbackEnabled) {
            XMediatorLogger.info(tag) {
                "Cached waterfall not found, will attempt CDN fallback retrieval.."
            }
            val cdnFallbackResponse = cdnFallback.fetchWaterfall(sdkVersion)
            return if (cdnFallbackResponse != null) {
                dv2.d(cdnFallbackResponse)
            } else {
                // Code 999 is returned when both the cache and the CDN fallback come back empty.
                dv2.a(999, fv2.b.a("Cache not found", null))
            }
        } else {
            return dv2.a(999, fv2.b.a("Cache not found", null))
        }
    }

    private suspend fun fetchPhaseWaterfall(request: PhaseRequest): dv2<WaterfallResponseDTO> {
        XMediatorLogger.info(tag) { "Retrieving phase ${request.getPhase().getId()} waterfall from api" }

        val response = executeWithErrorMapping { waterfallSource.getPhaseWaterfall(request) }

        // Unlike loadWaterfall, the phase path never falls back to the cache and returns the API
        // response unchanged.
        if (!response.a.n()) {
            countError(response.a.e, config.config)
            openCircuitIfNeeded()
        } else {
            resetBreaker()
        }

        return response
    }

    private fun openCircuitIfNeeded() {
        val config = config.config
        if (errorCount > config.errorCountThreshold || state.get() == CircuitState.HalfOpen) {
            openCircuit(config)
        }
    }

    private fun countError(code: Int, config: CircuitBreakerConfig) {
        // Codes outside errorCodes leave the count unchanged.
        if (config.errorCodes.contains(code)) {
            // The incremented value is captured inside the lock, so the log shows the count
            // produced by this call.
            val currentCount = synchronized(this) { ++errorCount }
            XMediatorLogger.info(tag) { "currentErrorCount: $currentCount - error code received: $code" }
        }
    }

    private fun setHalfOpen() {
        XMediatorLogger.debug(tag) { "Circuit Breaker state: HalfOpen" }
        state.set(CircuitState.HalfOpen)
    }

    /**
     * Every opening schedules the move to HalfOpen after openCircuitTime. errorCount is not
     * cleared here, only by resetBreaker.
     */
    private fun openCircuit(config: CircuitBreakerConfig) {
        XMediatorLogger.debug(tag) { "Circuit Breaker state: Open" }
        state.set(CircuitState.Open)
        timer.schedule(config.openCircuitTime) {
            setHalfOpen()
        }
    }

    private fun resetBreaker() {
        XMediatorLogger.debug(tag) { "Circuit Breaker state: Closed" }
        synchronized(this) { errorCount = 0 }
        state.set(CircuitState.Closed)
    }

    /**
     * Only these three exceptions become error responses; any other exception propagates to the
     * caller of getWaterfall or getPhaseWaterfall.
     */
    private suspend fun executeWithErrorMapping(
            function: suspend () -> dv2<WaterfallResponseDTO>
    ): dv2<WaterfallResponseDTO> =
            try {
                function.invoke()
            } catch (ex: UnknownHostException) {
                XMediatorLogger.debug(tag) { "Handle Unknown host exception" }
                dv2.a(996, fv2.b.a("Unknown host catched", null))
            } catch (ex: SocketTimeoutException) {
                XMediatorLogger.debug(tag) { "Handle Socket timeout exception" }
                dv2.a(997, fv2.b.a("Socket timeout catched", null))
            } catch (ex: InterruptedIOException) {
                XMediatorLogger.debug(tag) { "Handle Call timeout exception" }
                dv2.a(997, fv2.b.a("Call timeout catched", null))
            }
}
