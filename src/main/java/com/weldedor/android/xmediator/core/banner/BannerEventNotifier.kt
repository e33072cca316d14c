/*
 * Relays banner load, impression and click events to every registered listener, and is itself a
 * BannerAds.Listener so that producers see one target. Every add, remove and notification is
 * launched as a coroutine on mainContext (Main by default), so these methods touch the set only
 * there and in the order they were dispatched. A listener that throws is logged under the
 * BANNER-EXCEPTION category, and the remaining listeners are still notified.
 */
package com.weldedor.android.xmediator.core.banner

import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.api.BannerAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class BannerEventNotifier(
    private val mainContext: CoroutineContext = Dispatchers.Main,
) : BannerAds.Listener {

    /**
     * A duplicate add is ignored. mutableSetOf keeps insertion order, so listeners are called in
     * the order they were added.
     */
    internal val listeners: MutableSet<BannerAds.Listener> = mutableSetOf()

    private val tag: Category = Category("BANNER-EXCEPTION")

    // region listening
    fun addListener(listener: BannerAds.Listener) = runOnMainThread {
        listeners.add(listener)
    }

    fun removeListener(listener: BannerAds.Listener) = runOnMainThread {
        listeners.remove(listener)
    }


    /**
     * Returns at once and runs function later. Each call builds a new scope that is never stored,
     * so nothing can cancel the launched work.
     */
    private fun runOnMainThread(function: () -> Unit) {
        CoroutineScope(mainContext).launch { function() }
    }

    // region notifying
    override fun onLoaded(placementId: String, loadResult: LoadResult) = runOnMainThread {
        listeners.forEach {
            val tag = Category.BannerException
            // Throwable is caught so that one failing listener cannot stop the loop or crash the
            // coroutine.
            try {
                it.onLoaded(placementId, loadResult)
            } catch (e: Throwable) {
                XMediatorLogger.warning(tag) { "Error notifying BannerAd.Event.OnLoadListener, exception $e" }
                XMediatorLogger.debug(tag) { "Exception details $e" }
            }
        }
    }

    override fun onImpression(placementId: String, impressionData: ImpressionData) = runOnMainThread {
        listeners.forEach {
            val tag =  Category.BannerException
            try {
                it.onImpression(placementId, impressionData)
            } catch (e: Throwable) {
                XMediatorLogger.warning(tag) { "Error notifying BannerAd.Event.OnImpressionListener, exception $e" }
                XMediatorLogger.debug(tag) { "Exception details $e" }
            }
        }
    }

    override fun onClicked(placementId: String) = runOnMainThread {
        listeners.forEach {
            val tag = Category.BannerException
            try {
                it.onClicked(placementId)
            } catch (e: Throwable) {
                XMediatorLogger.warning(tag) { "Error notifying BannerAd.Event.OnClickListener, exception $e" }
                XMediatorLogger.debug(tag) { "Exception details $e" }
            }
        }
    }

    /**
     * Lets Category.BannerException resolve to this instance's tag wherever the receiver is in
     * scope.
     */
    internal val Category.Companion.BannerException: Category
        get() = tag
    // endregion
}
