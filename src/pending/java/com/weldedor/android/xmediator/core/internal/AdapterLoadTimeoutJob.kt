/*
 * Runs one adapter load under a fixed time limit and turns a timeout into a normal outcome.
 * withTimeoutOrNull cancels fetchLoad after ADAPTER_LOAD_TIMEOUT_MS and yields null, so the
 * fallback reports a Timeout error for the request's network and instance, with the full limit as
 * latency.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.asXMediatorError
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.withTimeoutOrNull

class AdapterLoadTimeoutJob(
    private val loader: ServerBidParamsLoader,
    private val request: AdapterLoadRequest
) {

    suspend fun run(): AdapterLoadOutcome =
        withTimeoutOrNull(Options.ADAPTER_LOAD_TIMEOUT_MS) {
            loader.fetchLoad(request)
        } ?: AdapterLoadOutcome(
            identifier = AdapterIdentifier(request.networkName, request.instanceId),
            result = error(AdapterLoadError.Timeout.asXMediatorError()),
            latency = Options.ADAPTER_LOAD_TIMEOUT_MS.milliseconds
        )
}
