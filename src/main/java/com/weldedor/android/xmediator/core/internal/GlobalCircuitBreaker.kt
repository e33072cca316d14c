package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.shortUuid
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Aggregates error codes from HTTP responses and opens the circuit
 * when the error count exceeds the configured threshold.
 */
internal class GlobalCircuitBreaker(
    private val settings: CircuitBreakerManager,
    dispatchers: CoroutineDispatchers,
) {
    /**
     * SupervisorJob keeps a failed timer task from cancelling the scope used by later schedules.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.unconfinedDispatcher.value)
    private val timer = DelayedTask(
        scope.coroutineContext,
        "Global Circuit breaker timer",
        shortUuid(UUID.randomUUID()),
    )

    internal val lock = Any()
    var state: CircuitState = CircuitState.Closed
        private set

    private var errorCount: Int = 0

    private val config get() = settings.config

    /** Record an HTTP failure by its response code. Returns true if the circuit just opened. */
    fun recordFailure(code: Int, endpoint: String): Boolean {
        // Reads the config once, so the error codes, threshold and open duration all come from the
        // same snapshot.
        val cfg = config
        var justOpened = false

        synchronized(lock) {
            // Codes outside the configured list leave the count unchanged.
            if (cfg.errorCodes.contains(code)) {
                errorCount++
                XMediatorLogger.info(Category("CIRCUIT-BREAKER")) {
                    "Global CB - errorCount: $errorCount - error code received: $code - endpoint: $endpoint"
                }
            }

            // Opens when the count goes past maxErrors. With maxErrors 3, the fourth counted error
            // opens it. In HalfOpen, any failure reopens it, even with a code that is not counted.
            if (state != CircuitState.Open && (errorCount > cfg.errorCountThreshold || state == CircuitState.HalfOpen)) {
                state = CircuitState.Open
                justOpened = true
                XMediatorLogger.error(Category("CIRCUIT-BREAKER")) {
                    "Global CB - Opening circuit on error code $code with errorCount: $errorCount"
                }
            }
        }

        // Only the call that moved the state to Open schedules the timer, and it does so outside
        // the lock.
        if (justOpened) {
            timer.schedule(cfg.openCircuitTime) {
                moveToHalfOpen()
            }
        }

        return justOpened
    }

    /** Record a successful HTTP response. Resets the error count and closes the circuit. */
    fun recordSuccess(endpoint: String) {
        // Any success closes the circuit from Open or HalfOpen and sets the count back to zero.
        val (wasHalfOpen, prevCount) = synchronized(lock) {
            val was = state != CircuitState.Closed
            val count = errorCount
            state = CircuitState.Closed
            errorCount = 0
            was to count
        }

        if (wasHalfOpen) {
            XMediatorLogger.info(Category("CIRCUIT-BREAKER")) {
                "Global CB - Success received, closing circuit - endpoint: $endpoint"
            }
        } else if (prevCount > 0) {
            XMediatorLogger.info(Category("CIRCUIT-BREAKER")) {
                "Global CB - Success received, errorCount reset ($prevCount -> 0) - endpoint: $endpoint"
            }
        }
    }

    fun throwIfOpen(endpoint: String) {
        // Only Open blocks requests. HalfOpen lets them through, so a success can close the
        // circuit or a failure can reopen it.
        val open = synchronized(lock) { state == CircuitState.Open }
        if (open) {
            XMediatorLogger.warning(Category("CIRCUIT-BREAKER")) {
                "Global CB - Circuit is open, not letting requests through - endpoint: $endpoint"
            }
            throw CircuitOpenException()
        }
    }

    /**
     * GUARDS API:
     * Trata una request exitosa como un "fracaso" si la respuesta trae un código de error.
     *
     * @param getCode: extraemos código de error de la respuesta
     * @param onOpenFailure: se invoca con la respuesta cuando el circuito se abre, antes de lanzar la excepción.
     */
    inline fun <T> executeGuarded(
        block: () -> T,
        noinline onOpenFailure: (T) -> Unit,
        endpoint: String,
        getCode: (T) -> Int?,
    ): T {
        // Throws before block runs, so no request is made while the circuit is Open.
        throwIfOpen(endpoint)
        val result = block()
        val code = getCode(result)

        // Si no hay código de error, consideramos éxito y reseteamos contador (Recovery)
        if (code == null) {
            recordSuccess(endpoint)
            return result
        }

        // A failing response that does not open the circuit is returned to the caller unchanged.
        val justOpened = recordFailure(code, endpoint)
        if (justOpened) {
            // Liberamos la respuesta antes de lanzar la excepción
            onOpenFailure(result)
            throw CircuitOpenException(code)
        }

        return result
    }

    /** Record a network transport failure (DNS, timeout, connection refused). */
    fun recordTransportFailure(
        e: IOException,
        endpoint: String,
    ) {
        // Transport errors map to fixed codes and are counted only if those codes are configured.
        // SocketTimeoutException is itself an InterruptedIOException.
        val code = when (e) {
            is UnknownHostException -> 996
            is SocketTimeoutException, is InterruptedIOException -> 997
            else -> -1
        }
        XMediatorLogger.debug(Category("CIRCUIT-BREAKER")) {
            "Global CB - Transport failure ${e.javaClass.simpleName} mapped to code $code"
        }
        recordFailure(code, endpoint)
    }

    /**
     * Does nothing unless the state is Open, so a timer that fires after a success cannot change a
     * closed circuit.
     */
    fun moveToHalfOpen() {
        var wasOpen = false
        synchronized(lock) {
            if (state == CircuitState.Open) {
                state = CircuitState.HalfOpen
                wasOpen = true
            }
        }
        if (wasOpen) XMediatorLogger.info(Category("CIRCUIT-BREAKER")) { "Global CB - Half-opening circuit" }
    }
}
