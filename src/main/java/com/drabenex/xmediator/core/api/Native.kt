/*
 * Native ads reuse the fullscreen load path, with presentation done here. The init block gives the
 * FullscreenAdController a load listener that stores the latest LoadResult and forwards load
 * events to the app's Listener. A show takes the controller's current loadable when it is a
 * NativeAdapter, attaches a ShowRelay and renders it into the app's container. Network callbacks
 * then reach the Listener, with impressions built from the stored LoadResult. Loads and shows run
 * in a main-thread scope that destroy cancels after destroying the controller.
 */
package com.drabenex.xmediator.core.api

import android.view.ViewGroup
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.native_.NativeAdapter
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.internal.AdConfiguration
import com.weldedor.android.xmediator.core.internal.FullscreenAdController
import com.weldedor.android.xmediator.core.internal.NoAutoRefresh
import com.weldedor.android.xmediator.core.internal.SemaphoreExecutor
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * One native ad of one placement: it loads once through the placement's waterfall, as the
 * fullscreen formats do (its FullscreenAdController), and is shown by rendering the loaded
 * NativeAdapter into the app's views.
 */
class Native internal constructor(
    private val placementId: String,
    private val controller: FullscreenAdController,
    private val sdkInterface: SdkInterface,
) {
    /**
     * The two layouts a native placement is configured for (AdFormat's nativeCompact and
     * nativeStandard).
     */
    enum class Size {
        COMPACT,
        STANDARD,
    }

    /**
     * This listener is held by Native; the controller only ever gets Native's own load listener
     * from the init block.
     */
    interface Listener {

        fun onLoaded(loadResult: LoadResult)

        fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?)

        fun onShowed()

        fun onDismissed()

        fun onFailedToShow(showError: ShowError)

        fun onImpression(impressionData: ImpressionData)

        fun onClicked()
    }

    /**
     * Read at each callback, so a replaced listener gets every later event and null drops them.
     */
    internal var listener: Listener? = null
    /**
     * Set on each successful load and never cleared here; until the first load succeeds,
     * impressions are not reported.
     */
    private var loadResult: LoadResult? = null

    /**
     * Shows run one at a time, so two shows never render into the container together.
     */
    internal val coroutineScopeHolder = SemaphoreExecutor()
    /**
     * The SupervisorJob keeps one failed load or show from cancelling the scope for later ones;
     * Main keeps view work on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        controller.loadListener = object : LoadListener {
            // Prebidding results stop here, since Native.Listener has no callback for them.
            override fun onPrebiddingFinished(results: PrebiddingResults) = Unit

            override fun onLoaded(result: LoadResult) {
                // Stored before the app hears of it, so an impression after onLoaded finds this
                // result.
                loadResult = result
                listener?.onLoaded(result)
            }

            override fun onFailedToLoad(error: LoadError, result: LoadResult?) {
                listener?.onFailedToLoad(error, result)
            }
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun performLoad() {
        // Returns at once; nothing launches after destroy has cancelled the scope.
        scope.launch { NativePerformLoadLambda(this@Native)() }
    }

    internal suspend fun loadAd() {
        HealthCheck.loadRequested(sdkInterface, placementId, AdType.NATIVE)
        // Native loads always send empty custom properties.
        controller.load2(CustomProperties())
    }

    /**
     * False when nothing is loaded or the current loadable is not a NativeAdapter.
     */
    fun isReady(): Boolean = loadedAdapter()?.isReady() == true

    /**
     * forceRefresh replaces what the container showed before with this ad.
     */
    fun show(container: ViewGroup, configuration: NativeRenderConfiguration, adSpace: String?, forceRefresh: Boolean) {
        // The launched coroutine's own scope is passed along with the show arguments.
        scope.launch { NativeShowCoroutine(this@Native, container, configuration, adSpace, forceRefresh)(this) }
    }

    internal suspend fun showAd(group: ViewGroup, configuration: NativeRenderConfiguration, adSpace: String?, forceRefresh: Boolean) {
        val adapter = loadedAdapter()
        if (adapter == null) {
            listener?.onFailedToShow(ShowError.NotRequested)
            return
        }
        // A fresh relay for each show carries that show's adSpace and replaces the adapter's
        // earlier relay, before render so no callback is missed.
        adapter.showListener = ShowRelay(adSpace)
        when (val rendered = adapter.render(configuration.nativeView, placementId)) {
            is Either.Success -> {
                // Without forceRefresh the old views stay and the new ad is added after them, so
                // two shows into one container leave two ad views.
                if (forceRefresh) group.removeAllViews()
                group.addView(
                    rendered.value.nativeAdView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
                )
                // The health check and onShowed come only after the view is in the container.
                HealthCheck.adShown(sdkInterface, placementId, AdType.NATIVE, adSpace)
                listener?.onShowed()
            }
            is Either.Error -> listener?.onFailedToShow(rendered.error.toShowError())
        }
    }

    fun destroy() {
        controller.destroy2()
        // The controller is destroyed first, then pending loads and shows are cancelled.
        scope.cancel()
    }

    /**
     * The safe cast returns null, not an exception, when the loaded ad is of another kind.
     */
    private fun loadedAdapter(): NativeAdapter? = controller.currentAd?.loadable() as? NativeAdapter

    /**
     * Relays what the network reports about the rendered ad. Its impression is built from the
     * load result of this ad.
     */
    private inner class ShowRelay(private val adSpace: String?) : AdapterShowListener {

        /**
         * Ignored because showAd already calls onShowed once the view is added; relaying this too
         * would report the show twice.
         */
        override fun onShowed() = Unit

        override fun onFailedToShow(error: AdapterShowError) {
            listener?.onFailedToShow(error.toShowError())
        }

        override fun onNetworkImpression() = notifyImpression()

        /**
         * Both impression callbacks are handled alike; the network's info is not used.
         */
        override fun onNetworkImpression(info: AdapterImpressionInfo) = notifyImpression()

        override fun onClicked() {
            listener?.onClicked()
        }

        override fun onDismissed() {
            listener?.onDismissed()
        }

        private fun notifyImpression() {
            val result = loadResult ?: return
            // Each impression gets a new random id; when the load result has no successful
            // instance, from returns null and the listener hears nothing.
            ImpressionData.from(UUID.randomUUID().toString(), result, placementId, adSpace, AdType.NATIVE.value)
                ?.let { listener?.onImpression(it) }
        }
    }

    companion object {

        @JvmStatic
        fun createFrom(placementId: String, autoloadEnabled: Boolean, sdkInterface: SdkInterface): Native {
            // Same settings as the fullscreen formats: no auto refresh and no impression timeout.
            val controller = ServiceLocator.createFullscreenAdController(AdType.NATIVE, AdConfiguration(NoAutoRefresh, null), placementId)
            HealthCheck.adCreated(sdkInterface, placementId, AdType.NATIVE)
            return Native(placementId, controller, sdkInterface)
        }

        /**
         * A network failure keeps its code and name; an ad quality block means the ad can no
         * longer be shown.
         */
        private fun AdapterShowError.toShowError(): ShowError = when (this) {
            is AdapterShowError.ShowFailed -> ShowError.ShowFailed(adapterCode, errorName)
            is AdapterShowError.Blocked -> ShowError.NoLongerAvailable
        }
    }
}
