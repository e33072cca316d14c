/*
 * Fetches the first and next mediation waterfalls from the repository, sending the current user
 * context and saving the one the server returns. Both entry points share three steps: the offline
 * check, executeRequest labelled with the endpoint and placement, and handleResponse.
 * handleResponse throws inside that block on an HTTP failure or an empty body. configSource and
 * networkMonitor are optional; without them, no user context is sent or saved and no offline check
 * runs.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.utils.network
import com.drabenex.xmediator.core.utils.executeRequest
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import retrofit2.Response

class WaterfallRequestHandler(
    private val repository: ConfigRepository,
    private val responseMapper: WaterfallResponseMapper,
    private val configSource: UserContextManager?,
    private val networkMonitor: ConnectivityGate?,
) : Finder {

    override suspend fun find(request: WaterfallRequest): Either<HttpError, WaterfallResponseDTO> {
        // Returning early here means the repository is never called while offline.
        checkNetwork()?.let { return@find it }
        return executeRequest("xmediator/waterfall (placementId: ${request.placementId})") {
            handleResponse(request, repository.loadWaterfall(request, currentUserContext()))
        }
    }

    override suspend fun findNext(request: NextWaterfallRequest): Either<HttpError, WaterfallResponseDTO> {
        checkNetwork()?.let { return@findNext it }
        return executeRequest("xmediator/waterfall/next (placementId: ${request.placementId})") {
            handleResponse(request, repository.loadNextWaterfall(request, currentUserContext()))
        }
    }

    /**
     * Returns an error without making a request when the device is offline.
     */
    private fun checkNetwork(): Either.Error<HttpError>? {
        // The check applies only when the toggle is on and a monitor was provided; otherwise
        // requests go out regardless of connectivity.
        if (XMediatorToggles.isNetworkAwareRetryEnabled && networkMonitor != null && !networkMonitor.isConnected) {
            XMediatorLogger.debug(Category.network) {
                "Skipping waterfall request: device is offline. Waiting for connectivity before retrying."
            }
            return error(HttpError.Unexpected("No network connectivity"))
        }
        return null
    }

    /**
     * Fails on unsuccessful or empty responses, stores the returned user context and maps the body.
     */
    private suspend fun handleResponse(
        request: BaseWaterfallRequest,
        response: Response<WaterfallResponseBody>,
    ): WaterfallResponseDTO {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            // For example, a 500 response with message "Internal Server Error" throws "500 -
            // Internal Server Error". A successful response whose body is null also throws.
            throw IllegalStateException("${response.code()} - ${response.message()}")
        }
        // save is called even when the body carries no userContext, in which case it receives
        // null.
        configSource?.save(body.userContext?.toUserContext())
        return responseMapper.map(body, request)
    }

    private fun currentUserContext(): UserContextDto? {
        val context = configSource?.current() ?: return null
        // Each entry's four components are copied in order into the DTO, so component1 to
        // component4 must line up with UserContextEntryDto's parameters.
        return UserContextDto(
            context.entries.map { entry ->
                UserContextEntryDto(entry.component1(), entry.component2(), entry.component3(), entry.component4())
            }
        )
    }
}
