/*
 * Handles server-side bid params in two steps. resolveServerParams loads an adapter through
 * AdapterCache, initializes it, times that step, and returns a BidParamsRequest only when the
 * adapter is a ServerBidderNetwork. fetchBidParams then gets that network's adapter from
 * ServerBidderAdapterProvider, asks it for server params and maps the outcome to a
 * ServerParamsHolder or an InstanceError. It returns a BidParamsResult keyed by pid and partner.
 * Its executionTime adds the measured fetch time to the init time carried in the request.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.api.entities.InstanceError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.toInstanceError
import com.drabenex.xmediator.core.domain.prebid.adapters.ServerBidderNetwork
import com.drabenex.xmediator.core.domain.prebid.entities.ServerBidderAdapterResponse
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.domain.context.ActivityProvider
import java.lang.ref.WeakReference
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Loads server-side parameters for a single bidder configuration.
 */
internal class ServerBidParamsLoader(
    private val adapterCache: AdapterCache,
    private val timeSource: Clock,
    private val application: Application,
    private val logPrefix: String,
    private val adapterProvider: ServerBidderAdapterProvider,
    private val activityProvider: ActivityProvider
) {

    /**
     * Fetches server bid params for [request].
     */
    suspend fun fetchBidParams(
        request: BidParamsRequest
    ): BidParamsResult {
        // On failure it returns before calling getServerParams. The executionTime reported is then
        // only the init duration stored in timeoutMillis.
        val adapter = when (val loaded = adapterProvider.load(request.network)) {
            is Either.Success -> loaded.value
            is Either.Error -> {
                // The adapter load failure is always reported as an invalid configuration
                return BidParamsResult(
                    key = BidParamsKey(
                        request.config.pid,
                        request.config.partner
                    ),
                    result = AdapterLoadError.InvalidConfiguration.toInstanceError().error(),
                    executionTime = request.timeoutMillis.toDuration(DurationUnit.MILLISECONDS)
                )
            }
        }

        val config = request.config
        XMediatorLogger.info(Category.prebid) { describeStart(config) }
        XMediatorLogger.debug(Category.prebid) { describeRequest(config) }

        // Times only the getServerParams call. Example: start 1000 and now 1250 give a duration of
        // 250 ms.
        val start = timeSource.now()
        val networkParams = adapter.getServerParams()
        val duration = (timeSource.now() - start).toDuration(DurationUnit.MILLISECONDS)

        XMediatorLogger.info(Category.prebid) { describeResolveTime(config, duration) }
        val serverParams = toServerParams(config, networkParams)
        val key = BidParamsKey(
            request.config.pid,
            request.config.partner
        )
        // A failure gets a second log entry, a warning with the error message, on top of the info
        // log from toServerParams. The error itself is passed through unchanged.
        val res = when (serverParams) {
            is Either.Error -> {
                val error = serverParams.error
                XMediatorLogger.warning(Category.prebid) { describeFailure(request, error) }
                Either.Error(error)
            }

            is Either.Success -> serverParams.value.success()
        }
        // Example: an init that took 120 ms (timeoutMillis) plus a 250 ms fetch gives an
        // executionTime of 370 ms.
        return BidParamsResult(
            key = key,
            result = res,
            executionTime = (duration.inWholeMilliseconds + request.timeoutMillis).toDuration(DurationUnit.MILLISECONDS)
        )
    }

    /**
     * Returns null when the adapter cannot be loaded. It also returns null when the adapter is not
     * a ServerBidderNetwork, but only after initialization has already run.
     */
    suspend fun resolveServerParams(
        config: BidderConfig
    ): BidParamsRequest? {
        val loaded = adapterCache.getOrLoadAdapter(config.adapterName)
        if (loaded !is Either.Success) {
            return null
        }
        val adapter = loaded.value
        val start = timeSource.now()
        // The activity is passed in a WeakReference, so the adapter holding it does not stop the
        // activity from being garbage collected.
        adapter.initialize(
            params = SdkInitParams(
                adapterName = config.adapterName,
                partner = config.partner,
                settings = config.settings
            ),
            application = application,
            activity = WeakReference(activityProvider.provide())
        )
        val duration = (timeSource.now() - start).toDuration(DurationUnit.MILLISECONDS)

        val network = adapter.adapter
        return if (network is ServerBidderNetwork) {
            BidParamsRequest(
                network = network,
                config = config,
                timeoutMillis = duration.inWholeMilliseconds
            )
        } else {
            null
        }
    }

    private fun describeStart(config: BidderConfig): String {
        return "($logPrefix) (pid:${config.pid}) " +
                "Starting retrieving server bidding params with partner ${config.partner}"
    }

    private fun describeRequest(config: BidderConfig): String {
        return "($logPrefix) (pid:${config.pid}) $config"
    }

    /**
     * A success is wrapped as a ServerParamsHolder holding serverParams. A failure is converted
     * from AdapterLoadError to InstanceError. Both outcomes are logged at info, with details at
     * debug.
     */
    private fun toServerParams(
        config: BidderConfig,
        bids: Either<AdapterLoadError, ServerBidderAdapterResponse>
    ): Either<InstanceError, ServerParamsHolder> = when (bids) {
        is Either.Success -> {
            XMediatorLogger.info(Category.prebid) { describeSuccessStart(config) }
            XMediatorLogger.debug(Category.prebid) { describeSuccess(config, bids) }
            ServerParamsHolder(bids.value.serverParams).success()
        }

        is Either.Error -> {
            bids.error.toInstanceError().also {
                XMediatorLogger.info(Category.prebid) { describeFailureWithError(config, it) }
            }.error()
        }
    }

    private fun describeSuccessStart(config: BidderConfig): String {
        return "($logPrefix) (pid:${config.pid}) ${config.partner}: Success getting bid params"
    }

    private fun describeSuccess(
        config: BidderConfig,
        bids: Either<AdapterLoadError, ServerBidderAdapterResponse>
    ): String {
        // The cast is safe here because this is called only from the Success branch of
        // toServerParams.
        return "($logPrefix) (pid:${config.pid}) ${config.partner}: Success with params: ${(bids as Either.Success).value.serverParams}"
    }

    private fun describeFailureWithError(
        config: BidderConfig,
        it: InstanceError
    ): String {
        return "($logPrefix) (pid:${config.pid}) ${config.partner}: Failure with error $it"
    }

    private fun describeResolveTime(
        config: BidderConfig,
        executionTime: Duration
    ) = "($logPrefix) (pid:${config.pid}) took $executionTime ms to resolve params"

    private fun describeFailure(
        request: BidParamsRequest,
        error: InstanceError
    ): String {
        return "($logPrefix) (pid:${request.config.pid}) Failed to get server bid params. Error: ${error.message}"
    }

}
