package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.executeRequest
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.network
import retrofit2.Response

/**
 * [WaterfallService] over a waterfall API client, mapping and handling its responses: each request
 * goes out unless the device is offline, its answer's user context is stored and the context
 * stored last is sent with the next request.
 */
internal class DefaultWaterfallService(
    private val api: WaterfallApiClient,
    loader: JsonResponseMapper,
    private val userContextRepository: ApiResponseHandler?,
    private val configurationRepository: ConnectivityGate?,
) : WaterfallService {

    override suspend fun find(request: LoadAdRequest): Either<HttpError, Waterfall3> {
        // A non-null result from checkNetwork is returned without making the request.
        return checkNetwork() ?: executeRequest(
            "xmediator/waterfall (placementId: ${request.placementId})"
        ) { loadWaterfall(request) }
    }

    override suspend fun findNext(request: AdRequest2): Either<HttpError, Waterfall3> {
        return checkNetwork() ?: executeRequest(
            "xmediator/waterfall/next (placementId: ${request.placementId})"
        ) { loadNextWaterfall(request) }
    }

    /**
     * Returns an error only when the toggle is on and a connectivity gate exists and reports the
     * device offline. Null means go ahead.
     */
    private fun checkNetwork(): Either<HttpError, Waterfall3>? {
        if (XMediatorToggles.isNetworkAwareRetryEnabled) {
            val cr = configurationRepository
            // A null gate never blocks the request.
            if (cr != null && !cr.isConnected()) {
                XMediatorLogger.debug(Category.network) { offlineMessage() }
                return error(HttpError.Unexpected("No network connectivity"))
            }
        }
        return null
    }

    // Rejects unsuccessful or empty responses, stores the returned user context and maps the body
    internal suspend fun handleResponse(
        lifecycle: AdLifecycle,
        response: Response<WaterfallResponseDTO>,
    ): Waterfall3 {
        val body = response.body()
        val raw = response.raw()
        // A non-success response and a missing body both throw, and the message carries the raw
        // code and message.
        if (!raw.isSuccessful || body == null) {
            throw IllegalStateException("${raw.code} - ${raw.message}")
        }
        // The context is synced before mapping, so it is kept even if mapping throws; a body
        // without one leaves the stored context.
        userContextRepository?.syncUserContext(body.userContext?.toConfig())
        return AdRequestMapper.map(body, lifecycle)
    }

    // Stored user context in the form sent with requests
    internal suspend fun currentUserContext(): UserContextDto? {
        // Null when there is no repository or nothing is stored.
        val userContext = userContextRepository?.current() ?: return null
        // Each item's four components are copied in order into the DTO.
        return UserContextDto(
            userContext.values.map { item -> UserContextItemDto(item.encoding, item.version, item.hash, item.data) },
            userContext.maxValues,
        )
    }

    /**
     * The call LoadAdCoroutine makes for its version of the request: the body with the stored user
     * context, for the request's placement and ad type.
     */
    private suspend fun loadWaterfall(request: LoadAdRequest): Waterfall3 {
        val requestDto = request.toDto(currentUserContext())
        // placementId and adType are read from the built DTO, so they always match the body.
        val response = api.fetchWaterfall(requestDto, requestDto.placementId, requestDto.type)
        return handleResponse(request.lifecycle, response)
    }

    private suspend fun loadNextWaterfall(request: AdRequest2): Waterfall3 {
        val requestDto = request.toDto(currentUserContext())
        val response = api.fetchNextWaterfall(requestDto, requestDto.placementId, requestDto.type)
        return handleResponse(request.request.lifecycle, response)
    }
}

private fun offlineMessage(): String =
    "Skipping waterfall request: device is offline. Waiting for connectivity before retrying."
