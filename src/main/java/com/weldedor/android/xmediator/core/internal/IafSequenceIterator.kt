package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.internal.AdSpaceUtils.toAdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Walks sequenceKeys in order and consumes one key per findNextReadyAd call, even when that key
 * yields no ready ad. Once every key is used, each call returns SequenceError.Empty. An ad taken
 * from a format's cache that is no longer ready is dropped, and its placement is closed in that
 * format's filler (adapterLookup) so it loads again.
 */
internal class IafSequenceIterator(
    val sequenceKeys: List<AdFormat>,
    private val fallbackStrategy: AdSequence?,
    private val caches: Map<AdFormat, AdUnitMeta>,
    private val adapterLookup: Map<AdFormat, AdUnitStatus>,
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
        val cache = caches[key] as? AdCache ?: run {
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
                        // Only with a fallback strategy (the rule that was matched) is the group
                        // copied; the swap keys are added to its extras only when the IAF v2
                        // toggle is on.
                        fallbackStrategy != null -> {
                            candidate.updateLoadInfo()
                            val metadataBase = candidate.group.extras.toMutableMap()
                            if (XMediatorToggles.isIAFV2ExtrasEnabled) {
                                metadataBase["swapped"] = true
                                metadataBase["swap_index"] = index
                                metadataBase["swap_adtype"] = key.toAdType().value
                            }
                            val metadataOverride = metadataBase
                            candidate.group.copy(extras = metadataOverride)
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
            val adId = candidate.group.placementId
            // The placement is closed asynchronously, and the loop moves to the next candidate
            // without waiting.
            scope.launch {
                adapterLookup[key]?.let { adapter ->
                    adapter.enqueueTask(adId)
                }
            }
            candidate = cache.popBest()
        }
        // The key is already consumed here, so the next call tries the following key.
        LazyLogger.warning(TAG) { emptyCacheMessage(key, index) }
        return SequenceError.EmptyCache(index).error()
    }

    companion object {
        const val TAG = "IAFSequenceIterator"

        fun emptySequenceLogMessage() = "Empty sequence found."

        fun emptySequenceWarning() = "Empty sequence found"

        fun missingCacheMessage(key: AdFormat) = "Missing cache for $key"

        fun unavailableMessage(candidate: AdCandidate?) = "No longer available $candidate"

        fun emptyCacheMessage(
            key: AdFormat,
            index: Int,
        ) = "Empty cache for $key at index $index"
    }
}
