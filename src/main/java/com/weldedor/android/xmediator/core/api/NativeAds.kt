/*
 * Keeps one NativeWrapper per placement id in a map and sends each load or show to it, creating
 * the wrapper through the factory the first time either call names that placement. Listeners are
 * added to and removed from the shared NativeEventNotifier, not from any single wrapper, so one
 * listener hears every placement. isReady only reads the map and never creates a wrapper.
 */
package com.weldedor.android.xmediator.core.api

import android.view.ViewGroup
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.nativeads.NativeEventNotifier
import com.weldedor.android.xmediator.core.nativeads.NativeWrapper
import com.weldedor.android.xmediator.core.nativeads.NativeWrapperFactory

/**
 * The native ads of the app by placement: one native ad per placement, made on its first load or
 * show, which reloads itself after failures; listeners hear every placement's events.
 */
class NativeAds internal constructor(
    private val eventNotifier: NativeEventNotifier,
    private val nativeFactory: NativeWrapperFactory,
) {

    interface Listener {

        fun onLoaded(placementId: String, loadResult: LoadResult)

        fun onFailedToShow(placementId: String, showError: ShowError)

        fun onShowed(placementId: String)

        fun onImpression(placementId: String, impressionData: ImpressionData)

        fun onClicked(placementId: String)
    }

    /**
     * Keyed by placement id. Entries are added only by nativeFor and nothing here removes them, so
     * a placement keeps the same wrapper for the life of this object.
     */
    private val natives = mutableMapOf<String, NativeWrapper>()

    fun addListener(listener: Listener) {
        eventNotifier.addListener(listener)
    }

    fun removeListener(listener: Listener) {
        eventNotifier.removeListener(listener)
    }

    fun load(placementId: String) {
        XMediatorLogger.debug(Category.native) { loadMessage(placementId) }
        nativeFor(placementId).load()
    }

    /**
     * A placement that was never loaded or shown reports false and gets no wrapper, unlike load
     * and show.
     */
    fun isReady(placementId: String): Boolean = natives[placementId]?.isReady() ?: false

    /**
     * A show before the load completes is kept and presented once the ad loads.
     */
    @JvmOverloads
    fun show(
        placementId: String,
        container: ViewGroup,
        configuration: NativeRenderConfiguration,
        adSpace: String? = null,
    ) {
        XMediatorLogger.debug(Category.native) { showMessage(placementId) }
        // When show comes before load, this call creates the wrapper, and a later load reaches
        // that same wrapper.
        nativeFor(placementId).show(container, configuration, adSpace)
    }

    /**
     * getOrPut runs the block only when the key is absent, so the factory call and its log line
     * happen once per placement id. For example, load("a") followed by show("a") creates exactly
     * one wrapper.
     */
    private fun nativeFor(placementId: String): NativeWrapper =
        natives.getOrPut(placementId) {
            XMediatorLogger.debug(Category.native) { adUnitMessage(placementId) }
            nativeFactory.create(placementId)
        }

    /**
     * The message builders are JvmStatic, so Java code can call them on the class, for example
     * NativeAds.loadMessage(id).
     */
    companion object {
        @JvmStatic
        fun loadMessage(placementId: String): String = "load($placementId)"

        @JvmStatic
        fun showMessage(placementId: String): String = "show($placementId)"

        @JvmStatic
        fun adUnitMessage(placementId: String): String = "Creating native ad for placement $placementId"
    }
}
