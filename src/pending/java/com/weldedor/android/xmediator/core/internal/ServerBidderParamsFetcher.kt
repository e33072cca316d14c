/*
 * Gets server-bidding parameters from a partner's adapter and packs them, with timing, into a
 * ServerBidResult. loadNetworkParams runs first: it loads the partner's adapter through
 * networkLoader and times the adapter's load call. It returns a ServerBidWrapper only when the
 * adapter's network is a ServerBidderNetwork. fetchBidParams then resolves that network through
 * serverBidderProvider, asks it for server params and hands the raw result to handleParamsResult,
 * which turns it into a typed ServerBid or InstanceError. The private helpers only build log
 * strings, each prefixed with the instance name and partner id.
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

class ServerBidderParamsFetcher(
    val networkLoader: NetworkLoader,
    val clock: SystemClock2,
    val application: Application,
    val instanceName: String,
    val serverBidderProvider: ServerBidderProvider,
    val activityProvider: ActivityProvider,
) {

    /**
     * A resolve failure is returned as an InvalidConfiguration error result instead of being
     * propagated. Either way the caller gets a ServerBidResult that carries the partner's id and
     * name.
     */
    suspend fun fetchBidParams(request: ServerBidWrapper): ServerBidResult =
        when (val adapterResult = serverBidderProvider.resolve(request.serverBidderNetwork)) {
            is Either.Success -> {
                val partner = request.partner
                XMediatorLogger.info(Category.prebid) { startMessage(this@ServerBidderParamsFetcher, partner) }
                XMediatorLogger.debug(Category.prebid) { logLabel(this@ServerBidderParamsFetcher, partner) }
                // Start and end are both taken from the injected clock.
                val startTime = clock.now()
                val paramsResult = adapterResult.value.getServerParams()
                // Elapsed time is the difference between two clock.now() readings, read as
                // milliseconds; for example, readings of 1000 and 1250 give 250 ms.
                val duration = (clock.now() - startTime).toDuration(DurationUnit.MILLISECONDS)
                XMediatorLogger.info(Category.prebid) { resolveDurationMessage(this@ServerBidderParamsFetcher, partner, duration) }
                // The result is passed untyped, so handleParamsResult's casts decide what a
                // success value or error must be.
                val handledResult = handleParamsResult(partner, paramsResult)
                val config = ServerBidConfiguration(request.partner.id, request.partner.name)
                // Re-wraps the handled result; on error it first logs a warning with the request's
                // partner id, then returns the same InstanceError.
                val either =
                    when (handledResult) {
                        is Either.Error -> {
                            val error = handledResult.error
                            XMediatorLogger.warning(Category.prebid) { failureMessage(this@ServerBidderParamsFetcher, request, error) }
                            Either.Error(error)
                        }

                        is Either.Success -> success(handledResult.value)
                    }
                // Total time adds the params time to the adapter load time recorded by
                // loadNetworkParams; for example, 250 ms here plus an initTime of 400 gives 650
                // ms.
                val totalDuration = (duration.inWholeMilliseconds + request.initTime).toDuration(DurationUnit.MILLISECONDS)
                ServerBidResult(config, either, totalDuration)
            }

            is Either.Error -> {
                // The resolve error itself is not inspected; every resolve failure maps to
                // InvalidConfiguration, timed with initTime alone.
                val config = ServerBidConfiguration(request.partner.id, request.partner.name)
                ServerBidResult(
                    config,
                    error(AdapterLoadError.InvalidConfiguration.toInstanceError()),
                    request.initTime.toDuration(DurationUnit.MILLISECONDS)
                )
            }
        }

    /**
     * A success value must be a ServerBidderAdapterResponse and an error must be an
     * AdapterLoadError; any other type makes the cast throw ClassCastException.
     */
    fun handleParamsResult(
        partner: AdPartner,
        result: Either<*, *>,
    ): Either<InstanceError, ServerBid> =
        when (result) {
            is Either.Success -> {
                XMediatorLogger.info(Category.prebid) { successMessage(this@ServerBidderParamsFetcher, partner) }
                XMediatorLogger.debug(Category.prebid) { successWithParamsMessage(this@ServerBidderParamsFetcher, partner, result) }
                val params = (result.value as ServerBidderAdapterResponse).serverParams
                success(ServerBid(params))
            }

            is Either.Error -> {
                val instanceError = (result.error as AdapterLoadError).toInstanceError()
                XMediatorLogger.info(Category.prebid) { failureWithErrorMessage(this@ServerBidderParamsFetcher, partner, instanceError) }
                error(instanceError)
            }
        }
}

/**
 * Returns null when the adapter fails to load or its network is not a ServerBidderNetwork. In the
 * second case the adapter's load call has still run.
 */
suspend fun loadNetworkParams(
    fetcher: ServerBidderParamsFetcher,
    partner: AdPartner,
): ServerBidWrapper? {
    val loadResult = fetcher.networkLoader.load(partner.networkKey)
    if (loadResult !is Either.Success) return null
    val startTime = fetcher.clock.now()
    val adapter = loadResult.value
    // The activity is passed inside a WeakReference, so the adapter does not hold a strong
    // reference to it.
    adapter.load(
        PartnerRequest(partner.networkKey, partner.name, partner.initParams),
        fetcher.application,
        WeakReference(fetcher.activityProvider.provide())
    )
    // Only the adapter load call is timed; the networkLoader lookup happens before startTime is
    // read.
    val duration = (fetcher.clock.now() - startTime).toDuration(DurationUnit.MILLISECONDS)
    val network = loadResult.value.network
    // Only server-bidder networks produce a wrapper, which is what fetchBidParams later resolves
    // through serverBidderProvider.
    return if (network is ServerBidderNetwork) {
        ServerBidWrapper(partner, network, duration.inWholeMilliseconds)
    } else {
        null
    }
}

/**
 * Debug label that appends the partner's string form after the shared instance and pid prefix.
 */
private fun logLabel(
    fetcher: ServerBidderParamsFetcher,
    partner: AdPartner,
): String = "(${fetcher.instanceName}) (pid:${partner.id}) $partner"

private fun startMessage(
    fetcher: ServerBidderParamsFetcher,
    partner: AdPartner,
): String =
    "(${fetcher.instanceName}) (pid:${partner.id}) Starting retrieving server bidding params with partner ${partner.name}"

private fun failureMessage(
    fetcher: ServerBidderParamsFetcher,
    request: ServerBidWrapper,
    error: InstanceError,
): String =
    "(${fetcher.instanceName}) (pid:${request.partner.id}) Failed to get server bid params. Error: ${error.message}"

private fun successMessage(
    fetcher: ServerBidderParamsFetcher,
    partner: AdPartner,
): String =
    "(${fetcher.instanceName}) (pid:${partner.id}) ${partner.name}: Success getting bid params"

private fun resolveDurationMessage(
    fetcher: ServerBidderParamsFetcher,
    partner: AdPartner,
    duration: Duration,
): String =
    "(${fetcher.instanceName}) (pid:${partner.id}) took ${duration.inWholeMilliseconds} ms to resolve params"

/**
 * Repeats handleParamsResult's casts, so it is only valid for a success carrying a
 * ServerBidderAdapterResponse.
 */
private fun successWithParamsMessage(
    fetcher: ServerBidderParamsFetcher,
    partner: AdPartner,
    result: Either<*, *>,
): String =
    "(${fetcher.instanceName}) (pid:${partner.id}) ${partner.name}: Success with params: ${((result as Either.Success).value as ServerBidderAdapterResponse).serverParams}"

private fun failureWithErrorMessage(
    fetcher: ServerBidderParamsFetcher,
    partner: AdPartner,
    error: InstanceError,
): String =
    "(${fetcher.instanceName}) (pid:${partner.id}) ${partner.name}: Failure with error $error"
