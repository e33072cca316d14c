/*
 * Wraps a WaterfallApi in a circuit breaker that counts failures with configured error codes and,
 * once past a threshold, stops calling the network for a configured time. The state lives in an
 * AtomicReference that starts Closed. open() sets it to Open and schedules halfOpen() on the
 * timer, and reset() after a success sets it back to Closed. The public fetch methods branch on
 * the state: Closed and HalfOpen call the delegate through executeWithBreaker, while Open serves
 * full waterfalls from the cache store and refuses phase waterfalls. Validated full waterfalls are
 * saved to that same cache, which is what the Open state reads later.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.formatUuid
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import unnamed.nw5
import unnamed.pw5
import unnamed.ta1

internal class CircuitBreaker(
    private val delegate: WaterfallApi,
    private val api: RequestContinuation,
    dispatchers: CoroutineDispatchers,
    config: CircuitBreakerConfig,
    vp: ConfigMetricsReporter,
    private val cdnClient: ConfigRepository,
    scope: ta1
) : WaterfallApi {
    /**
     * Only failures whose code is in settings.errorCodes() increase this. Only reset() clears it,
     * and reset() runs after a success; opening the circuit leaves it unchanged.
     */
    private var errorCount = 0
    /**
     * Each failure path reads settings again through a cast to CircuitBreakerConfig.
     */
    private val configSource: CircuitBreakerConfigSource = config

    init {
        val settings = config.settings
        XMediatorLogger.info(Category.circuitBreaker) { configMessage(settings) }
    }

    /**
     * Starts Closed, so the first requests always reach the delegate.
     */
    private val state = AtomicReference(CircuitState.Closed)
    /**
     * The random UUID only labels this timer instance.
     */
    private val timer = PausableDelayedAction(
        scope.coroutineContext,
        "Circuit breaker timer",
        formatUuid(UUID.randomUUID())
    )

    private fun reset() {
        XMediatorLogger.debug(Category.circuitBreaker) { resetStateMessage() }
        errorCount = 0
        state.set(CircuitState.Closed)
    }

    private fun open(settings: CircuitBreakerSettings) {
        XMediatorLogger.debug(Category.circuitBreaker) { openStateMessage() }
        state.set(CircuitState.Open)
        // Once the open period is over, the circuit lets a trial request through.
        timer.schedule(settings.openCircuitTime()) { halfOpen() }
    }

    private fun halfOpen() {
        XMediatorLogger.debug(Category.circuitBreaker) { halfOpenStateMessage() }
        state.set(CircuitState.HalfOpen)
    }

    override suspend fun fetchWaterfall(
        request: WaterfallRequest,
        url: String,
        requestBody: String
    ): nw5 {
        // HalfOpen takes the same path as Closed. What differs is in the failure handling: any
        // failure while HalfOpen reopens the circuit.
        return when (state.get()) {
            CircuitState.Open -> retrieveFromCache(request.cacheKey(), requestBody)
            CircuitState.Closed -> fetchWaterfall(request, requestBody)
            CircuitState.HalfOpen -> fetchWaterfall(request, requestBody)
            // Java's AtomicReference is nullable to Kotlin, so the when statement needs this
            // branch, which returns code 998.
            null -> {
                XMediatorLogger.error(Category.circuitBreaker) { invalidStateMessage() }
                nw5.a(998, pw5.b.a("Invalid circuit breaker state", null))
            }
        }
    }

    override suspend fun fetchNextWaterfall(
        request: PhaseWaterfallRequest,
        url: String,
        requestBody: String
    ): nw5 {
        return when (state.get()) {
            // While Open, phase waterfalls get code 990 at once, without calling the delegate or
            // the cache.
            CircuitState.Open -> nw5.a(990, pw5.b.a("Not implemented", null))
            CircuitState.Closed -> fetchNextWaterfall(request)
            CircuitState.HalfOpen -> fetchNextWaterfall(request)
            null -> {
                XMediatorLogger.error(Category.circuitBreaker) { invalidStateMessageAlt() }
                nw5.a(998, pw5.b.a("Invalid circuit breaker state", null))
            }
        }
    }

    private suspend fun fetchWaterfall(
        request: WaterfallRequest,
        requestBody: String
    ): nw5 {
        XMediatorLogger.info(Category.circuitBreaker) { apiRetrievingMessage() }
        // executeWithBreaker turns the network exceptions it catches into results with codes, so
        // the code below always has a result to check.
        val response = executeWithBreaker { delegate.fetchWaterfall(request, "", "") }
        // A failed result passes on its own error code, so whether it counts depends on
        // settings.errorCodes().
        if (!response.a.h()) {
            return handleFailure(response, response.a.e, request.cacheKey(), requestBody)
        }
        // A successful result without a body is counted as code 980, the same as a body that fails
        // validation.
        val waterfallResponse = response.b as WaterfallResponseDTO?
        if (waterfallResponse == null) {
            XMediatorLogger.error(Category.circuitBreaker) { noBodyMessage() }
            return handleFailure(response, 980, request.cacheKey(), requestBody)
        }
        try {
            // Validation runs before caching, so only waterfalls that pass are ever stored for the
            // Open state.
            ConfigMetricsReporter.validate(
                waterfallResponse,
                SerializationContext("", 0, SerializationOptions(), null)
            )
        } catch (ex: Exception) {
            XMediatorLogger.error(Category.circuitBreaker) { deserializationErrorMessage() }
            XMediatorLogger.debug(Category.circuitBreaker) { exceptionMessage(ex) }
            return handleFailure(response, 980, request.cacheKey(), requestBody)
        }
        try {
            (api as WaterfallCacheStore).save(request.cacheKey(), waterfallResponse)
        } catch (ex: Exception) {
            XMediatorLogger.error(Category.circuitBreaker) { cacheSaveErrorMessage() }
            XMediatorLogger.debug(Category.circuitBreaker) { exceptionMessage(ex) }
            val settings = (configSource as CircuitBreakerConfig).settings
            // The response was valid, but the cache save failed, so the failure is counted as 980
            // and may open the circuit. The fetched response is still returned directly, with no
            // cache fallback and no reset.
            executeFailure(980, settings)
            if ((errorCount > settings.errorCountThreshold()) || state.get() == CircuitState.HalfOpen) {
                open(settings)
            }
            return response
        }
        // Closing happens only after the body has been both validated and cached.
        reset()
        return response
    }

    private suspend fun retrieveFromCache(
        cacheKey: String,
        requestBody: String
    ): nw5 {
        XMediatorLogger.info(Category.circuitBreaker) { cacheRetrievingMessage() }
        // The CDN is tried only on a cache miss with the toggle on. A miss on both returns code
        // 999.
        val waterfallResponse = (api as WaterfallCacheStore).get(cacheKey)
        return if (waterfallResponse != null) {
            nw5.d(waterfallResponse)
        } else if (!XMediatorToggles.isCdnFallbackEnabled) {
            nw5.a(999, pw5.b.a("Cache not found", null))
        } else {
            XMediatorLogger.info(Category.circuitBreaker) { cdnFallbackMessage() }
            val cachedWaterfall = cdnClient.fetchFromCdn(requestBody)
            if (cachedWaterfall != null) {
                nw5.d(cachedWaterfall)
            } else {
                nw5.a(999, pw5.b.a("Cache not found", null))
            }
        }
    }

    private suspend fun fetchNextWaterfall(request: PhaseWaterfallRequest): nw5 {
        XMediatorLogger.info(Category.circuitBreaker) { phaseApiMessage(request) }
        val waterfall = executeWithBreaker { delegate.fetchNextWaterfall(request, "", "") }
        // A phase success closes the circuit as a full waterfall success does. A phase failure may
        // open it, but this path never falls back to the cache.
        return if (waterfall.a.h()) {
            reset()
            waterfall
        } else {
            val settings = (configSource as CircuitBreakerConfig).settings
            executeFailure(waterfall.a.e, settings)
            if ((errorCount > settings.errorCountThreshold()) || state.get() == CircuitState.HalfOpen) {
                open(settings)
            }
            waterfall
        }
    }

    /**
     * Only these three exception types are mapped to codes; any other exception propagates to the
     * caller. SocketTimeoutException is a subclass of InterruptedIOException, so it must be caught
     * first to get its own log line. Both map to 997.
     */
    private suspend fun executeWithBreaker(
        block: suspend () -> nw5
    ): nw5 = try {
        block()
    } catch (ex: UnknownHostException) {
        XMediatorLogger.debug(Category.circuitBreaker) { unknownHostMessage() }
        nw5.a(996, pw5.b.a("Unknown host catched", null))
    } catch (ex: SocketTimeoutException) {
        XMediatorLogger.debug(Category.circuitBreaker) { socketTimeoutMessage() }
        nw5.a(997, pw5.b.a("Socket timeout catched", null))
    } catch (ex: InterruptedIOException) {
        XMediatorLogger.debug(Category.circuitBreaker) { callTimeoutMessage() }
        nw5.a(997, pw5.b.a("Call timeout catched", null))
    }

    private fun executeFailure(errorCode: Int, settings: CircuitBreakerSettings) {
        // Example: with errorCodes {500}, a 500 raises errorCount by one and a 404 leaves it
        // unchanged.
        if (settings.errorCodes().contains(errorCode)) {
            errorCount++
            XMediatorLogger.info(Category.circuitBreaker) { errorCountMessage(errorCode) }
        }
    }

    // Counts the failure, opens the circuit if needed and, when enabled, falls back to the cache while open.
    private suspend fun handleFailure(
        response: nw5,
        errorCode: Int,
        cacheKey: String,
        requestBody: String
    ): nw5 {
        val settings = (configSource as CircuitBreakerConfig).settings
        executeFailure(errorCode, settings)
        // Example: with a threshold of 2 and three counted failures in a row, errorCount goes 1,
        // 2, 3, and the third failure opens the circuit because 3 > 2. While HalfOpen, any failure
        // reopens it, counted or not.
        if ((errorCount > settings.errorCountThreshold()) || state.get() == CircuitState.HalfOpen) {
            open(settings)
        }
        // The circuit may have opened just above, so even the request that tripped it can get a
        // cached waterfall when the toggle is on.
        if (state.get() == CircuitState.Open && XMediatorToggles.isCbReturnsCachedOnOpenEnabled) {
            return retrieveFromCache(cacheKey, requestBody)
        }
        return response
    }

    private fun configMessage(settings: CircuitBreakerSettings) =
        "Circuit breaker initialized with errorCountThreshold: ${settings.errorCountThreshold()}, errorCodes: ${settings.errorCodes()}, openCircuitTime: ${settings.openCircuitTime()}"

    private fun resetStateMessage() = "Circuit Breaker state: Closed"

    private fun openStateMessage() = "Circuit Breaker state: Open"

    private fun halfOpenStateMessage() = "Circuit Breaker state: HalfOpen"

    private fun invalidStateMessage() = "Invalid circuit state"

    private fun invalidStateMessageAlt() = "Invalid circuit state"

    private fun apiRetrievingMessage() = "Retrieving waterfall from api"

    private fun noBodyMessage() = "The waterfall response has no body"

    private fun deserializationErrorMessage() = "An error occurred while deserializing the waterfall"

    private fun cacheSaveErrorMessage() = "An error occurred while saving waterfall in cache"

    private fun cacheRetrievingMessage() = "Retrieving waterfall from cache..."

    private fun cdnFallbackMessage() = "Cached waterfall not found, will attempt CDN fallback retrieval.."

    private fun unknownHostMessage() = "Handle Unknown host exception"

    private fun socketTimeoutMessage() = "Handle Socket timeout exception"

    private fun callTimeoutMessage() = "Handle Call timeout exception"

    private fun phaseApiMessage(request: PhaseWaterfallRequest) =
        "Retrieving phase ${request.phase().id()} waterfall from api"

    private fun errorCountMessage(errorCode: Int) =
        "currentErrorCount: $errorCount - error code received: $errorCode"

    private fun exceptionMessage(ex: Exception) = "exception: $ex"
}
