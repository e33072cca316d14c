/*
 * Builds an IafSequenceIterator over two formats, itt then rewarded, each backed by a one-ad
 * cache. One shared filler appends every closed placement id to closed. The single test calls
 * findNextReadyAd three times and checks, in order: the error for the unready itt ad, the step for
 * the ready rewarded ad, and the error once every format is used.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.value
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An IAF sequence takes one ad per format in order: an ad no longer ready is dropped and its
 * placement closed in its format's filler, the steps are tagged First/Last, and a used-up sequence
 * is empty.
 */
class IafSequenceIteratorTest {

    /**
     * Fake ad whose readiness is fixed when it is built; show does nothing because only selection
     * is under test.
     */
    private class Ad(private val ready: Boolean) : Loadable, Showable {
        override var loadListener: LoadableListener? = null
        override var showListener: AdapterShowListener? = null
        override fun load() = Unit
        override fun destroy() = Unit
        override fun isReady() = ready
        override fun show(activity: Activity) = Unit
    }

    private val expiration = object : LoadableHandler {
        override fun dispose(loadable: Loadable) = Unit
        override fun loadWith(loadable: Loadable, adPlacement: AdPlacement, function1: (AdapterExpirationInfo) -> Unit) = Unit
        override fun unload(loadable: Loadable) = Unit
    }

    /**
     * Placement ids the iterator closed, in the order it closed them.
     */
    private val closed = mutableListOf<String>()

    /**
     * The same filler serves both formats, so closed collects closes from either one.
     */
    private val filler = object : AdUnitStatus {
        override suspend fun restartWith(x: EventSource) = Unit
        override suspend fun enqueueTask(s: String) {
            closed += s
        }
    }

    private fun cache(format: AdFormat, placementId: String, ad: Ad): AdCache {
        val instance = AdInstance(
            InstanceConfiguration("i", "name", "adapter", "network", 1f, MediationKey.X3M),
            AdPartner("p", "partner", "Adapter", emptyMap()),
        )
        val placement = AdPlacement("r", placementId, AdType.INTERSTITIAL, "l", listOf(instance))
        return AdCache(AdCache.createInstance(format), 5, format, expiration, NoOpAdRepositoryMetrics)
            .also { it.addInstance(AdCandidate(placement, ad, instance)) }
    }

    @Test
    fun takesOneReadyAdPerFormatInOrder() {
        // With Dispatchers.Unconfined, the filler's non-suspending close runs straight away on the
        // calling thread, so closed can be read as soon as findNextReadyAd returns.
        val iterator = IafSequenceIterator(
            listOf(AdFormat.itt, AdFormat.rewarded),
            null,
            mapOf(AdFormat.itt to cache(AdFormat.itt, "stale", Ad(false)), AdFormat.rewarded to cache(AdFormat.rewarded, "fresh", Ad(true))),
            mapOf(AdFormat.itt to filler, AdFormat.rewarded to filler),
            CoroutineScope(Dispatchers.Unconfined),
            "sequence",
        )

        // The itt ad is not ready, so the first call drops it, closes "stale" and reports
        // EmptyCache at index 0, the first format.
        assertEquals(SequenceError.EmptyCache(0), (iterator.findNextReadyAd() as Either.Error).error)
        assertEquals(listOf("stale"), closed)
        // The !! throws if this second call also fails; it has moved on to index 1, the rewarded
        // format.
        val step = iterator.findNextReadyAd().value!!
        assertEquals("fresh", step.group.placementId)
        // Index 1 is the last of two formats and not the first, so only Last is triggered.
        assertEquals(listOf(SequencePosition.Last), step.stepsTriggered)
        // With both formats consumed, the third call reports Empty rather than an EmptyCache
        // index.
        assertEquals(SequenceError.Empty, (iterator.findNextReadyAd() as Either.Error).error)
    }
}
