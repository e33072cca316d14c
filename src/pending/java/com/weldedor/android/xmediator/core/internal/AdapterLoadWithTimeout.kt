/*
 * Loads one AdPartner through ServerBidParamsFetcher, limited to AdConfigDefaults.timeout. If the
 * load does not finish in time, it returns a ServerBidResult for that adapter that carries a
 * wrapped timeout error.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.wrapLoadError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds

class AdapterLoadWithTimeout(
    private val networkLoader: ServerBidParamsFetcher,
    private val adapter: AdPartner,
) : suspend CoroutineScope.() -> ServerBidResult {

    /**
     * withTimeoutOrNull yields null only on timeout here. The fallback then reports the full
     * timeout as executionTime and names the adapter by its id and name.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ServerBidResult = withTimeoutOrNull<ServerBidResult>(AdConfigDefaults.timeout) {
        networkLoader.loadAdapter(adapter)
    } ?: ServerBidResult(
        bidder = ServerBidConfiguration(adapter.id, adapter.name),
        result = error(wrapLoadError(AdapterLoadError.Timeout)),
        executionTime = AdConfigDefaults.timeout.milliseconds,
    )
}
