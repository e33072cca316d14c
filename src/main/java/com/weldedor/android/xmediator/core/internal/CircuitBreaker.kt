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
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.toIdString
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

internal class CircuitBreaker(
    private val delegate: WaterfallApi,
    private val api: CacheContract,
    dispatchers: CoroutineDispatchers,
    config: CircuitBreakerManager,
    private val vp: JsonResponseMapper,
    private val cdnClient: ConfigRepository,
    scope: CoroutineScope
) : WaterfallApi {
    /**
     * Only failures whose code is in settings.errorCodes increase this. Only reset() clears it,
     * and reset() runs after a success; opening the circuit leaves it unchanged.
     */
    @Volatile
    private var errorCount = 0
    /**
     * Each failure path reads the settings again, so a config the init answer updated applies.
     */
    private val configSource: CircuitBreakerManager = config

    init {
        val settings = config.config
        XMediatorLogger.info(Category.circuitBreaker) { configMessage(settings) }
    }

    /**
     * Starts Closed, so the first requests always reach the delegate.
     */
    private val state = AtomicReference(CircuitState.Closed)
    /**
     * The random UUID only labels this timer instance.
     */
    private val timer = DelayedTask(
        scope.coroutineContext,
        "Circuit breaker timer",
        UUID.randomUUID().toIdString()
    )

    private fun reset() {
        XMediatorLogger.debug(Category.circuitBreaker) { resetStateMessage() }
        synchronized(this) { errorCount = 0 }
        state.set(CircuitState.Closed)
    }

    private fun open(settings: CircuitBreakerConfigurationDTO) {
        XMediatorLogger.debug(Category.circuitBreaker) { openStateMessage() }
        state.set(CircuitState.Open)
        // Once the open period is over, the circuit lets a trial request through.
        timer.schedule(settings.openCircuitTime) { halfOpen() }
    }

    private fun halfOpen() {
        XMediatorLogger.debug(Category.circuitBreaker) { halfOpenStateMessage() }
        state.set(CircuitState.HalfOpen)
    }

    /**
     * The placement's cached waterfall is served under the placement id, and the CDN fallback
     * under the ad type.
     */
    override suspend fun fetchWaterfall(
        waterfallRequestDTO: WaterfallRequestDTO,
        placementId: String,
        adtype: String
    ): Response<WaterfallResponseDTO> {
        // HalfOpen takes the same path as Closed. What differs is in the failure handling: any
        // failure while HalfOpen reopens the circuit.
        return when (state.get()) {
            CircuitState.Open -> retrieveFromCache(placementId, adtype)
            CircuitState.Closed -> fetchFromApi(waterfallRequestDTO, placementId, adtype)
            CircuitState.HalfOpen -> fetchFromApi(waterfallRequestDTO, placementId, adtype)
            // Java's AtomicReference is nullable to Kotlin, so the when statement needs this
            // branch, which returns code 998.
            null -> {
                XMediatorLogger.error(Category.circuitBreaker) { invalidStateMessage() }
                Response.error(998, "Invalid circuit breaker state".toResponseBody(null))
            }
        }
    }

    override suspend fun fetchNextWaterfall(
        waterfallResultRequestDTO: WaterfallResultRequestDTO,
        placementId: String,
        adtype: String
    ): Response<WaterfallResponseDTO> {
        return when (state.get()) {
            // While Open, phase waterfalls get code 990 at once, without calling the delegate or
            // the cache.
            CircuitState.Open -> Response.error(990, "Not implemented".toResponseBody(null))
            CircuitState.Closed -> fetchNextFromApi(waterfallResultRequestDTO, placementId, adtype)
            CircuitState.HalfOpen -> fetchNextFromApi(waterfallResultRequestDTO, placementId, adtype)
            null -> {
                XMediatorLogger.error(Category.circuitBreaker) { invalidStateMessageAlt() }
                Response.error(998, "Invalid circuit breaker state".toResponseBody(null))
            }
        }
    }

    private suspend fun fetchFromApi(
        request: WaterfallRequestDTO,
        placementId: String,
        requestBody: String
    ): Response<WaterfallResponseDTO> {
        XMediatorLogger.info(Category.circuitBreaker) { apiRetrievingMessage() }
        // executeWithBreaker turns the network exceptions it catches into results with codes, so
        // the code below always has a result to check.
        val response = executeWithBreaker { delegate.fetchWaterfall(request, placementId, requestBody) }
        // A failed result passes on its own error code, so whether it counts depends on
        // settings.errorCodes.
        if (!response.isSuccessful) {
            return handleFailure(response, response.code(), placementId, requestBody)
        }
        // A successful result without a body is counted as code 980, the same as a body that fails
        // validation.
        val waterfallResponse = response.body()
        if (waterfallResponse == null) {
            XMediatorLogger.error(Category.circuitBreaker) { noBodyMessage() }
            return handleFailure(response, 980, placementId, requestBody)
        }
        try {
            // Validation runs before caching, so only waterfalls that pass are ever stored for the
            // Open state.
            vp.map(
                waterfallResponse,
                AdLifecycle("", 0, SystemClock2(), null)
            )
        } catch (ex: Exception) {
            XMediatorLogger.error(Category.circuitBreaker) { deserializationErrorMessage() }
            XMediatorLogger.debug(Category.circuitBreaker) { exceptionMessage(ex) }
            return handleFailure(response, 980, placementId, requestBody)
        }
        try {
            api.saveWaterfall(placementId, waterfallResponse)
        } catch (ex: Exception) {
            XMediatorLogger.error(Category.circuitBreaker) { cacheSaveErrorMessage() }
            XMediatorLogger.debug(Category.circuitBreaker) { exceptionMessage(ex) }
            val settings = configSource.config
            // The response was valid, but the cache save failed, so the failure is counted as 980
            // and may open the circuit. The fetched response is still returned directly, with no
            // cache fallback and no reset.
            executeFailure(980, settings)
            if ((errorCount > settings.errorCountThreshold) || state.get() == CircuitState.HalfOpen) {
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
    ): Response<WaterfallResponseDTO> {
        XMediatorLogger.info(Category.circuitBreaker) { cacheRetrievingMessage() }
        // The CDN is tried only on a cache miss with the toggle on. A miss on both returns code
        // 999.
        val waterfallResponse = api.loadWaterfall(cacheKey)
        return if (waterfallResponse != null) {
            Response.success(waterfallResponse)
        } else if (!XMediatorToggles.isCdnFallbackEnabled) {
            Response.error(999, "Cache not found".toResponseBody(null))
        } else {
            XMediatorLogger.info(Category.circuitBreaker) { cdnFallbackMessage() }
            val cachedWaterfall = cdnClient.findConfig(requestBody)
            if (cachedWaterfall != null) {
                Response.success(cachedWaterfall)
            } else {
                Response.error(999, "Cache not found".toResponseBody(null))
            }
        }
    }

    private suspend fun fetchNextFromApi(
        request: WaterfallResultRequestDTO,
        placementId: String,
        adtype: String
    ): Response<WaterfallResponseDTO> {
        XMediatorLogger.info(Category.circuitBreaker) { phaseApiMessage(request) }
        val waterfall = executeWithBreaker { delegate.fetchNextWaterfall(request, placementId, adtype) }
        // A phase success closes the circuit as a full waterfall success does. A phase failure may
        // open it, but this path never falls back to the cache.
        return if (waterfall.isSuccessful) {
            reset()
            waterfall
        } else {
            val settings = configSource.config
            executeFailure(waterfall.code(), settings)
            if ((errorCount > settings.errorCountThreshold) || state.get() == CircuitState.HalfOpen) {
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
        block: suspend () -> Response<WaterfallResponseDTO>
    ): Response<WaterfallResponseDTO> = try {
        block()
    } catch (ex: UnknownHostException) {
        XMediatorLogger.debug(Category.circuitBreaker) { unknownHostMessage() }
        Response.error(996, "Unknown host catched".toResponseBody(null))
    } catch (ex: SocketTimeoutException) {
        XMediatorLogger.debug(Category.circuitBreaker) { socketTimeoutMessage() }
        Response.error(997, "Socket timeout catched".toResponseBody(null))
    } catch (ex: InterruptedIOException) {
        XMediatorLogger.debug(Category.circuitBreaker) { callTimeoutMessage() }
        Response.error(997, "Call timeout catched".toResponseBody(null))
    }

    private fun executeFailure(errorCode: Int, settings: CircuitBreakerConfigurationDTO) {
        // Example: with errorCodes {500}, a 500 raises errorCount by one and a 404 leaves it
        // unchanged.
        if (settings.errorCodes.contains(errorCode)) {
            synchronized(this) { errorCount++ }
            XMediatorLogger.info(Category.circuitBreaker) { errorCountMessage(errorCode) }
        }
    }

    // Counts the failure, opens the circuit if needed and, when enabled, falls back to the cache while open.
    private suspend fun handleFailure(
        response: Response<WaterfallResponseDTO>,
        errorCode: Int,
        cacheKey: String,
        requestBody: String
    ): Response<WaterfallResponseDTO> {
        val settings = configSource.config
        executeFailure(errorCode, settings)
        // Example: with a threshold of 2 and three counted failures in a row, errorCount goes 1,
        // 2, 3, and the third failure opens the circuit because 3 > 2. While HalfOpen, any failure
        // reopens it, counted or not.
        if ((errorCount > settings.errorCountThreshold) || state.get() == CircuitState.HalfOpen) {
            open(settings)
        }
        // The circuit may have opened just above, so even the request that tripped it can get a
        // cached waterfall when the toggle is on.
        if (state.get() == CircuitState.Open && XMediatorToggles.isCbReturnsCachedOnOpenEnabled) {
            return retrieveFromCache(cacheKey, requestBody)
        }
        return response
    }

    private fun configMessage(settings: CircuitBreakerConfigurationDTO) =
        "Circuit breaker initialized with errorCountThreshold: ${settings.errorCountThreshold}, errorCodes: ${settings.errorCodes}, openCircuitTime: ${settings.openCircuitTime}"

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

    private fun phaseApiMessage(request: WaterfallResultRequestDTO) =
        "Retrieving phase ${request.nextPhase.name} waterfall from api"

    private fun errorCountMessage(errorCode: Int) =
        "currentErrorCount: $errorCount - error code received: $errorCode"

    private fun exceptionMessage(ex: Exception) = "exception: $ex"
}
