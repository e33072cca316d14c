package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the instances of one waterfall in order, each through its own [AdapterLoader2] under the
 * instance's timeout, until one fills; the instances after it stay unused. Loads still running
 * when the waterfall ends (timed out) are cancelled, which destroys their adapters.
 */
internal class AdSelectorLoader(
    private val requestFactory: WaterfallRequestFactory,
    private val loadableFactory: DetectorStarter,
) {
    suspend fun load(request: WaterfallResolveData): WaterfallInstancesResult = coroutineScope {
        val results = mutableListOf<InstanceOutcome>()
        val loads = mutableListOf<Job>()
        val pending = ArrayDeque(request.instances.map { WaterfallInstanceResolutionInfo(it, null) })
        var success: AdapterLoadResult? = null
        var loaded: AdInstance? = null
        while (success == null && pending.isNotEmpty()) {
            val instance = pending.removeFirst()
            val outcome = suspendCancellableCoroutine { continuation ->
                val loader = createInstanceLoader()
                loads += launch {
                    loader.load(
                        instance,
                        InstanceOutcomeListener(continuation),
                        DelayedCallbackTimer(instance.adapterConfiguration.timeout),
                        DelayedCallbackTimer(AdConfigDefaults.retryPolicy.initTimeout.milliseconds),
                        request.customProperties,
                    )
                }
            }
            when (outcome) {
                is Either.Success -> {
                    success = outcome.value
                    loaded = outcome.value.toLoadedInstance()
                    results += loaded
                }
                is Either.Error -> results += outcome.error
            }
        }
        results += pending.map { UnusedInstance(it.createInstanceInfo()) }
        loads.forEach { it.cancel() }
        XMediatorLogger.debug(Category.waterfall) {
            "(${request.adType.value}) (lid:${request.waterfall.lifecycle.lifecycleId}) Waterfall ${request.waterfall.id} resolved: $results"
        }
        WaterfallInstancesResult(results, loaded, success?.resolution, success)
    }

    private fun createInstanceLoader(): AdapterLoader2 = with(requestFactory) {
        AdapterLoader2(
            UUID.randomUUID().toString(),
            adapterProvider,
            dispatchers,
            application,
            WeakReference<Activity>(activityProvider.provide()),
            loadableFactory,
            clock,
            mappingService,
            initTracker,
        )
    }

    /**
     * The first outcome of an instance load resumes the waterfall. A success that arrives after
     * the waterfall moved on (a soft timeout keeps the load going) is destroyed.
     */
    private inner class InstanceOutcomeListener(
        private val continuation: CancellableContinuation<Either<FailedInstance, AdapterLoadResult>>,
    ) : WaterfallListener {
        override fun onLoaded(result: AdapterLoadResult) {
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(result.success()))
            } else {
                AdapterLoaderUtils.runOnMainThread { result.loadable.destroy() }
            }
        }

        override fun onFailure(failure: FailedInstance) = postFailure(failure)

        override fun postFailure(failure: FailedInstance) {
            if (continuation.isActive) continuation.resumeWith(Result.success(failure.error()))
        }
    }

    /**
     * The filled instance: the mediation partner whose adapter class loaded it (from the init
     * answer), its load time, and the sub-network, creative and eCPM its network reported.
     */
    private fun AdapterLoadResult.toLoadedInstance(): AdInstance {
        val config = resolution.adapterConfiguration
        @Suppress("UNCHECKED_CAST")
        val partner = (AdConfigDefaults.networks as List<AdPartner>).firstOrNull { it.className == config.classname }
            ?: AdPartner(config.id, config.name, config.classname, config.adapterParams())
        return AdInstance(
            config = resolution.createInstanceInfo(),
            mediation = partner,
            latency = timeMillis.inWholeMilliseconds,
            subNetwork = loadInfo.subNetworkName,
            creativeId = loadInfo.creativeId,
        ).withLoadInfo(loadInfo)
    }
}

