/*
 * Runs one partner's bid-parameter load: it loads the partner's network params, then fetches bid
 * params from them, or returns a failed result naming the partner.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadErrorMapper
import kotlin.time.Duration

internal class AdapterLoadAttempt(
    private val fetcher: ServerBidParamsFetcher,
    private val request: AdPartner,
) {
    suspend fun run(): ParamsLoadResult {
        val params = fetcher.loadNetworkParams(request)
        // A null params value skips fetchBidParams and yields an InvalidClassname error with zero
        // duration, carrying the partner's name and class.
        return params?.let { fetcher.fetchBidParams(it) } ?: ParamsLoadResult(
            partnerData = ServerBidConfiguration(
                partnerName = request.name,
                className = request.className,
            ),
            result = AdapterLoadErrorMapper
                .map(AdapterLoadError.InvalidClassname).error(),
            duration = Duration.ZERO,
        )
    }
}
