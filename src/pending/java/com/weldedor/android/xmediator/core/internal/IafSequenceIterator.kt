package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Walks sequenceKeys in order and consumes one key per findNextReadyAd call, even when that key
 * yields no ready ad. Once every key is used, each call returns SequenceError.Empty.
 */
internal class IafSequenceIterator(
    private val sequenceKeys: List<AdSpaceKey>,
    private val fallbackStrategy: AdSource?,
    private val caches: LinkedHashMap<AdSpaceKey, AdCache>,
    private val adapterLookup: LinkedHashMap<AdSpaceKey, AdSpaceAdapter<*>>,
    private val scope: CoroutineScope,
    private val placementId: String,
) {
    private val remaining = sequenceKeys.toMutableList()

    fun findNextReadyAd(): Either<SequenceError, SequenceResult> {
        if (remaining.isEmpty()) {
            LazyLogger.warning(TAG) { emptySequenceLogMessage() }
            return SequenceError.Empty.error()
        }

        // First is added when no key has been consumed yet, and Last when one key remains. A
        // one-key sequence gets both.
        val steps = buildList {
            if (remaining.size == sequenceKeys.size) {
                add(SequencePosition.First)
            }
            if (remaining.size == 1) {
                add(SequencePosition.Last)
            }
        }

        // This is the 0-based position of the key about to be removed. With 3 keys and 2
        // remaining, index is 1.
        val index = sequenceKeys.size - remaining.size
        val key = remaining.removeFirstOrNull() ?: run {
            LazyLogger.warning(TAG) { IafSequenceIterator.emptySequenceWarning() }
            return SequenceError.Empty.error()
        }
        val cache = caches[key] ?: run {
            LazyLogger.warning(TAG) { IafSequenceIterator.missingCacheMessage(key) }
            return SequenceError.MissingCache(index).error()
        }
        // popBest removes candidates from the cache. Candidates that are not ready are dropped and
        // never put back.
        var candidate = cache.popBest()
        while (candidate != null) {
            val adapter = candidate.loadable
            if (adapter is Showable && adapter.isReady()) {
                candidate.updateLoadInfo()
                val baseGroup =
                    when {
                        // Only with a fallback strategy is the group copied with swap details. The
                        // extra metadata keys are added only when the IAF v2 toggle is on.
                        fallbackStrategy != null -> {
                            val swapInfo = SwapDetails(index, placementId, key, fallbackStrategy)
                            candidate.updateLoadInfo()
                            val metadataBase = candidate.group.metadata.toMutableMap()
                            if (XMediatorToggles.isIAFV2ExtrasEnabled()) {
                                metadataBase["swapped"] = true
                                metadataBase["swap_index"] = index
                                metadataBase["swap_adtype"] = key.toAdType().value
                            }
                            val metadataOverride = metadataBase
                            candidate.group.copy(metadata = metadataOverride, swapped = swapInfo)
                        }
                        else -> candidate.group
                    }
                return SequenceResult(
                    key = key,
                    adSpaceProvider = adapter,
                    showable = adapter,
                    group = baseGroup,
                    stepsTriggered = steps,
                ).success()
            }

            LazyLogger.warning(TAG) { unavailableMessage(candidate) }
            candidate.updateLoadInfo()
            val adId = candidate.group.id
            // The Failed state is set asynchronously, and the loop moves to the next candidate
            // without waiting.
            scope.launch {
                adapterLookup[key]?.let { adapter ->
                    adapter.setState(AdLoadState.Failed(AdErrors.Unknown("Ad ad $adId is no longer available")))
                }
            }
            candidate = cache.popBest()
        }
        // The key is already consumed here, so the next call tries the following key.
        LazyLogger.warning(TAG) { emptyCacheMessage(key, index) }
        return SequenceError.EmptyCache(index).error()
    }

    private companion object {
        const val TAG = "IAFSequenceIterator"

        fun emptySequenceLogMessage() = "Empty sequence found."

        fun emptySequenceWarning() = "Empty sequence found"

        fun missingCacheMessage(key: AdSpaceKey) = "Missing cache for $key"

        fun unavailableMessage(candidate: AdCandidate?) = "No longer available $candidate"

        fun emptyCacheMessage(
            key: AdSpaceKey,
            index: Int,
        ) = "Empty cache for $key at index $index"
    }
}
