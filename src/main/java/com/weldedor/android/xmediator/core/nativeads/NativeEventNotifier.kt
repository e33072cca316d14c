/*
 * Fans native ad events out to every registered listener, running each registration change and
 * each event as a coroutine launched on a scope built from the given context, Main by default.
 * Since adds, removals and notifications all go through that scope, the listener set is only
 * touched from that context, and callers on any thread return without waiting. The notifier
 * implements the listener interface itself, so a producer can call it like a single listener while
 * each call is relayed to all registered ones in insertion order.
 */
package com.weldedor.android.xmediator.core.nativeads

import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.weldedor.android.xmediator.core.api.NativeAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NativeEventNotifier(
    mainContext: CoroutineContext = Dispatchers.Main
) : NativeAds.Listener {
    /**
     * Every method of this class launches on this scope, so the dispatcher of mainContext decides
     * the order in which registrations and events run.
     */
    private val scope = CoroutineScope(mainContext)
    /**
     * Insertion order sets delivery order, and adding the same listener twice keeps one entry, so
     * it gets one call per event.
     */
    private val listeners = LinkedHashSet<NativeAds.Listener>()

    /**
     * Registration is queued like an event, so on a dispatcher that runs tasks in order, an event
     * posted before this call is delivered without the new listener.
     */
    fun addListener(listener: NativeAds.Listener) { runOnMainThread({ addListenerTo(listener) }) }

    /**
     * Removal is also queued, so the listener can still receive events that were posted before
     * this call.
     */
    fun removeListener(listener: NativeAds.Listener) {
        runOnMainThread { removeListenerFrom(listener) }
    }

    override fun onLoaded(placementId: String, loadResult: LoadResult) {
        runOnMainThread { notifyLoaded(placementId, loadResult) }
    }

    override fun onFailedToShow(placementId: String, showError: ShowError) {
        runOnMainThread { notifyFailedToShow(placementId, showError) }
    }

    override fun onImpression(placementId: String, impressionData: ImpressionData) {
        runOnMainThread { notifyImpression(placementId, impressionData) }
    }

    override fun onClicked(placementId: String) {
        runOnMainThread { notifyClicked(placementId) }
    }

    override fun onShowed(placementId: String) {
        runOnMainThread { notifyShowed(placementId) }
    }

    private fun addListenerTo(listener: NativeAds.Listener) {
        listeners.add(listener)
    }

    private fun removeListenerFrom(listener: NativeAds.Listener) {
        listeners.remove(listener)
    }

    private fun notifyLoaded(placementId: String, result: LoadResult) {
        listeners.forEach { listener -> listener.onLoaded(placementId, result) }
    }

    private fun notifyFailedToShow(placementId: String, e: ShowError) {
        listeners.forEach { listener -> listener.onFailedToShow(placementId, e) }
    }

    private fun notifyImpression(placementId: String, data: ImpressionData) {
        listeners.forEach { listener -> listener.onImpression(placementId, data) }
    }

    private fun notifyClicked(placementId: String) {
        listeners.forEach { listener -> listener.onClicked(placementId) }
    }

    private fun notifyShowed(placementId: String) {
        listeners.forEach { listener -> listener.onShowed(placementId) }
    }

    /**
     * The name holds only when the scope's context is the main dispatcher, as it is by default;
     * launch returns at once and the function runs later on that context.
     */
    private fun runOnMainThread(function: () -> Unit) {
        scope.launch {
            function()
        }
    }
}
