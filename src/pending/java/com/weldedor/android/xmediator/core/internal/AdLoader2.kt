package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlinx.coroutines.withContext

// Fetches the payloads for a placement and assembles a [Waterfall2]
// that carries the request with its time to load fixed.
internal class AdLoader2(private val adType: AdType, private val snapshotSource: SnapshotSource) {

    /**
     * The optional arguments are passed unchanged into the returned waterfall.
     */
    suspend fun load(
        request: AdPlacement,
        decision: ShowDetails? = null,
        readiness: AdReadinessReport? = null,
        label: String? = null,
        data: AdInstance? = null,
        ids: List<String>? = null,
    ): Waterfall2 {
        val id = request.placementId
        val kind = adType
        val options = request.options
        // timeToLoad is either explicit or measured on the request's clock
        val elapsed = options.timeToLoad ?: (options.clock.now() - options.startTime)
        // The copy freezes the elapsed time, so later readers see one value; for example, start
        // 1000 and now 1350 give 350.
        val timed = request.copy(options = AdRequestOptions(options.key, options.count, options.clock, elapsed))
        // Collection runs in the snapshot source's scope context, not the caller's.
        val payloads = withContext(snapshotSource.scope.coroutineContext) {
            PayloadCollector(
                source = snapshotSource,
                placementId = id,
            ).collect()
        }
        return Waterfall2(
            placementId = id,
            adType = kind,
            request = timed,
            payloads = payloads,
            show = decision,
            readiness = readiness,
            idsSnapshot = ids,
            loaderName = label,
            adUnit = data,
        )
    }
}
