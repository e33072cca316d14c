/*
 * Requests a waterfall for a placement, either the first or the next, wrapping each call in
 * executeRequest under a label naming the endpoint and placementId. Both paths first run
 * checkNetwork. When the network-aware retry toggle is on and a supplied AdSdkInitializer is not
 * initialized, it returns an Unexpected HttpError without sending anything. handleResponse turns a
 * raw response into AdServices and saves any returned user context along the way.
 * currentUserContext gives the stored context as a DTO.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.executeRequest
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.network
import unnamed.dv2

internal class WaterfallRepository(
    private val api: ReportApi,
    loader: AdRequestMapper,
    private val userContextRepository: UserContextRepository?,
    private val configurationRepository: AdSdkInitializer?,
) : AdSelector {

    override suspend fun find(request: WaterfallRequest): Either<HttpError, AdServices> {
        // A non-null result from checkNetwork is the error to return; null lets the request go
        // ahead.
        return checkNetwork() ?: executeRequest(
            "xmediator/waterfall (placementId: ${request.placementId})"
        ) { loadWaterfall(request) }
    }

    override suspend fun findNext(request: NextWaterfallRequest): Either<HttpError, AdServices> {
        return checkNetwork() ?: executeRequest(
            "xmediator/waterfall/next (placementId: ${request.placementId})"
        ) { loadNextWaterfall(request) }
    }

    private fun checkNetwork(): Either<HttpError, AdServices>? {
        if (XMediatorToggles.isNetworkAwareRetryEnabled) {
            val cr = configurationRepository
            // With no initializer supplied, the check is skipped and the request proceeds.
            if (cr != null && !cr.isInitialized) {
                XMediatorLogger.debug(Category.network) { offlineMessage() }
                return error(HttpError.Unexpected("No network connectivity"))
            }
        }
        return null
    }

    // Rejects unsuccessful or empty responses, stores the returned user context and maps the body
    internal suspend fun handleResponse(
        request: BaseWaterfallRequest,
        response: dv2<WaterfallResponseDto>,
    ): AdServices {
        val body = response.b
        val raw = response.a
        if (!raw.n() || body == null) {
            throw IllegalStateException("${raw.e} - ${raw.d}")
        }
        // Called even when the body carries no user context, in which case null is passed to save.
        userContextRepository?.save(body.userContext?.toDomain())
        return AdRequestMapper.map(body, request)
    }

    // Stored user context in the form sent with requests
    internal fun currentUserContext(): UserContextDto? {
        val userContext = userContextRepository?.current() ?: return null
        return UserContextDto(userContext.entries.map { it.toDto() })
    }
}

private fun offlineMessage(): String =
    "Skipping waterfall request: device is offline. Waiting for connectivity before retrying."
