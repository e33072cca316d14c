/*
 * Runs a network adapter's initialization under a time limit that the config gives in
 * milliseconds.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.NetworkInitResult
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull

class NetworkInitTimeoutJob(
    private val config: NetworkInitConfig,
    private val request: NetworkInitRequest,
    private val adapter: NetworkInitializer,
) {
    suspend fun run(): NetworkInitResult {
        val timeout = config.timeoutMillis.toDuration(DurationUnit.MILLISECONDS)

        // If init does not finish in time, withTimeoutOrNull cancels it and yields null, so the
        // result becomes an InitTimeout error for the requested network.
        return withTimeoutOrNull(timeout) {
            adapter.init(request)
        } ?: NetworkInitResult.create(
            request.network, AdapterLoadError.InitTimeout.error(),
        )
    }
}
