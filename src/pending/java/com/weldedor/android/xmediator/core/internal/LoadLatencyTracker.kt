/*
 * Requests a waterfall for one load, resolves it through the owner's waterfall builder, and
 * records how long resolution took in a per-placement latency queue. A failed lookup becomes a
 * CacheError wrapping the HttpError, and a successful one passes its value through.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import java.util.concurrent.ConcurrentLinkedQueue

internal class LoadLatencyTracker(
    private val owner: WaterfallResolver,
    private val loadRequest: AdInstance2,
    private val loadParams: Map<String, Any?>,
    private val loader: AdRequestOptions,
) {
    suspend fun run(): Either<CacheError, Any?> {
        val waterfall = owner.adConfig.requestWaterfall(
            loader,
            loadRequest,
            owner.customProperties,
            loadParams,
        )
        val markStart = owner.analyticsTracker.now()
        val result = owner.waterfallBuilder.find(waterfall)
        // The latency spans only find, not requestWaterfall, in whatever units the tracker's now
        // returns.
        val requestLatency = owner.analyticsTracker.now() - markStart
        val repo = owner.repository as AdLoaderImpl
        val latencies = repo.metrics.queues.getOrPut(owner.placementId) { ConcurrentLinkedQueue() }
        latencies.add(requestLatency)
        // Polling the oldest entry once the size passes ten keeps only the latest ten samples per
        // placement.
        if (latencies.size > 10) latencies.poll()
        return when (result) {
            is Either.Error -> CacheError(result.error as HttpError).error()
            is Either.Success -> result.value.success()
        }
    }
}
