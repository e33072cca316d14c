/*
 * Sends the initialization request with one retry and, on final failure, tries a fallback
 * configuration. initWithFallback() runs the request through retryWithDelay(), and each attempt
 * (RetryDemandLookup) first waits in awaitConnectivity() when both gating toggles are on, then
 * sends the request with the user context stored last, if any. A final failure with code
 * 512 is rethrown at once, while any other failure asks cacheRepository.resolve() for a fallback
 * result. Errors go to errorReporter depending on the fallback-write toggle and on whether a
 * fallback was found.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.initRequest
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.delay
import retrofit2.HttpException
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

internal class InitService(
    internal val initApi: InitializationApi,
    internal val cacheRepository: InitFallbackResolver,
    private val errorReporter: InitErrorReporter,
    internal val userContextRepository: ApiResponseHandler?,
    private val gatingDelay: ConnectivityGate?,
) {
    /**
     * Waits at most gatingTimeout (15 s) and only when both toggles are on; with no gatingDelay
     * the wait is skipped.
     */
    suspend fun awaitConnectivity() {
        if (XMediatorToggles.isNetworkAwareRetryEnabled && XMediatorToggles.isNetworkAwareInitGatingEnabled) {
            XMediatorLogger.debug(Category.initialization) { gatingMessage(this) }
            gatingDelay?.awaitConnected(gatingTimeout)
        }
    }

    suspend fun initWithFallback(request: InitializationRequest): ResolvedInitResponse {
        try {
            return ResolvedInitResponse(
                dto = retryWithDelay(2, 2000L) {
                    RetryDemandLookup(this, request).lookup()!!
                },
                fallbackStrategy = FallbackStrategy.NONE,
            )
        } catch (e: Exception) {
            val fallbackWrite = XMediatorToggles.isInitFallbackWriteEnabled
            // Code 512 skips the fallback entirely; it is reported only when fallback writing is
            // enabled.
            if (e is HttpException && e.code() == 512) {
                XMediatorLogger.info(Category.initialization) { initFallbackSkippedMessage() }
                if (fallbackWrite) {
                    errorReporter.reportInitError(e.message ?: "init request failed", null)
                }
                throw e
            }
            val failure = cacheRepository.resolve()
            // Reporting happens when the toggle is on or when a fallback exists, and the
            // fallback's source label is attached.
            if (fallbackWrite || failure != null) {
                errorReporter.reportInitError(
                    e.message ?: "init request failed",
                    failure?.fallbackStrategy?.label,
                )
            }
            // With no fallback the original exception is rethrown.
            return failure ?: throw e
        }
    }

    suspend fun <T> retryWithDelay(
        attempts: Int,
        delayMillis: Long,
        block: suspend () -> T,
    ): T {
        // Runs attempts - 1 guarded tries; a success returns at once, so the delay follows only a
        // failure. With attempts 1 or less the loop is skipped and block() runs a single time.
        repeat(attempts - 1) { repetition ->
            try {
                return block()
            } catch (e: Exception) {
                XMediatorLogger.error(Category.initRequest) {
                    "Initialization request failed (attempt ${repetition + 1}/$attempts): " +
                        "${e::class.java.simpleName} - ${e.message}\n${e.stackTraceToString()}"
                }
            }
            delay(delayMillis)
        }
        XMediatorLogger.warning(Category.initRequest) {
            retryingMessage()
        }
        // The last attempt is unguarded so its exception reaches the caller.
        return block()
    }

    companion object {
        private fun retryingMessage() = "Retrying initialization after error."

        private fun initFallbackSkippedMessage() = "Init failed with code 512, skipping init fallback"

        private fun gatingMessage(handler: InitService) =
            "Init connectivity gating enabled. Waiting up to ${handler.gatingTimeout.toDouble(unit = DurationUnit.SECONDS)}s."
    }

    private val gatingTimeout = 15.seconds
}
