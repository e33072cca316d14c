/*
 * Wraps one loaded banner adapter and runs its show-time work: it reports the load, installs a
 * show listener, starts completion tracking and expiration, and watches for an impression. The
 * constructor decides whether the adapter gets a BannerAutorefreshListener. start() then follows
 * one of two impression paths, chosen by a toggle: a BannerImpressionNotifier attached to the
 * view, or an ImpressionTracker whose result feeds handleImpressionResult. destroy() undoes
 * start(): it detaches listeners, stops tracking and, unless the adapter is being reused, disposes
 * its expiration and destroys it. resetImpressionState runs at the start of each impression path
 * and at the end of destroy, so a running tracker or notifier is stopped before it is replaced.
 */
package com.weldedor.android.xmediator.core.banner

import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.useImpressionCallback
import com.drabenex.xmediator.core.domain.banner.AdSpaceUpdatable
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.getFirstAdapterId
import com.drabenex.xmediator.core.utils.mediationDescription
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.internal.AdLifecycleFactory
import com.weldedor.android.xmediator.core.internal.AdPlacement
import com.weldedor.android.xmediator.core.internal.AdapterLoader
import com.weldedor.android.xmediator.core.internal.AnalyticsEventRouter
import com.weldedor.android.xmediator.core.internal.BannerAutorefreshListener
import com.weldedor.android.xmediator.core.internal.BannerShowListener
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.DefaultImpressionNotifierFactory
import com.weldedor.android.xmediator.core.internal.DefaultImpressionTrackerFactory
import com.weldedor.android.xmediator.core.internal.ImpressionListener
import com.weldedor.android.xmediator.core.internal.BannerImpressionNotifier
import com.weldedor.android.xmediator.core.internal.ImpressionNotifierFactory
import com.weldedor.android.xmediator.core.internal.ImpressionResult
import com.weldedor.android.xmediator.core.internal.ImpressionResultError
import com.weldedor.android.xmediator.core.internal.ImpressionResultSuccess
import com.weldedor.android.xmediator.core.internal.ImpressionTracker
import com.weldedor.android.xmediator.core.internal.ImpressionTrackerFactory
import com.weldedor.android.xmediator.core.internal.LoadableHandler
import com.weldedor.android.xmediator.core.internal.NetworkAutorefreshMode
import com.weldedor.android.xmediator.core.internal.ShowReporter
import com.weldedor.android.xmediator.core.internal.ShowReporterFactory
import com.weldedor.android.xmediator.core.internal.Viewable
import com.weldedor.android.xmediator.core.internal.ViewabilityConfigService
import com.weldedor.android.xmediator.core.internal.ViewabilityConfiguration
import com.weldedor.android.xmediator.core.internal.ViewerEventTracker
import com.weldedor.android.xmediator.core.internal.toLoadResult

import kotlinx.coroutines.CoroutineScope

/**
 * Holds one loaded banner adapter and ties its impression tracking, autorefresh listener and
 * expiration to it. start() shows it and destroy() releases it. AdNotifierProvider/AdNotifier are
 * ShowReporterFactory/ShowReporter, EventReporter is ViewerEventTracker.
 */
internal class BannerAd(
    internal val banner: Banner,
    internal var adapter: BannerAdapter,
    private val viewable: Viewable?,
    private val loadResult: AdPlacement,
    private val adTypeLogger: AdTypeLogger,
    adNotifierProvider: ShowReporterFactory,
    notifierService: ViewerEventTracker,
    impressionTrackerFactory: ImpressionTrackerFactory = DefaultImpressionTrackerFactory(),
    private val viewabilityConfigurationService: ViewabilityConfigService,
    private val impressionNotifierFactory: ImpressionNotifierFactory = DefaultImpressionNotifierFactory(
        adTypeLogger,
        viewabilityConfigurationService
    ),
    adLifecycleFactory: AdLifecycleFactory,
    internalLoadResultFactory: AdapterLoader,
    private val expirationService: LoadableHandler
) {
    /**
     * Becomes true only in start(); the private setter keeps it from being changed outside this
     * class.
     */
    var isReady: Boolean = false
        private set
    /**
     * Assigned in startImpressionNotifier and cleared by resetImpressionState; waitingToFinish
     * reads it.
     */
    var impressionNotifier: BannerImpressionNotifier? = null

    /**
     * Declared nullable but always assigned in init, so the safe calls on it never skip while this
     * object exists.
     */
    private val impressionTracker: ImpressionTracker?
    private val impressionNotifierListener: ImpressionListener

    val adNotifier: ShowReporter

    var listener: Banner.Listener?
        get() = banner.listener
        set(value) { banner.listener = value }

    /**
     * The setter pushes the new value to the current notifier and, when the toggle is on, to an
     * adapter that supports AdSpaceUpdatable, and only then stores it.
     */
    var adSpace: String? = null
        set(value) {
            impressionNotifier?.adUnitId = value
            if (XMediatorToggles.isBannerAdSpaceRealTimeUpdateEnabled) {
                (adapter as? AdSpaceUpdatable)?.updateAdSpace(value)
            }
            field = value
        }

    init {
        val uuid = banner.uuid
        val dispatchers = CoroutineDispatchers()
        // The tracker gets its own scope on the main dispatcher and is keyed by the banner's uuid.
        impressionTracker = ImpressionTracker(CoroutineScope(dispatchers.mainDispatcher.value), dispatchers, uuid)
        adNotifier = adNotifierProvider.create(loadResult, null)

        // With the configuration toggle on, the placement's autorefresh mode decides whether the
        // network refreshes the banner itself; otherwise a per-network toggle keyed by the first
        // adapter id decides. destroy() repeats this same choice.
        if (XMediatorToggles.isNetworkAutorefreshConfigurationEnabled) {
            if (loadResult.autorefreshConfiguration.mode == NetworkAutorefreshMode) {
                adapter.loadListener = BannerAutorefreshListener(
                    banner,
                    adapter,
                    loadResult,
                    adTypeLogger,
                    notifierService,
                    adLifecycleFactory,
                    internalLoadResultFactory
                )
            }
        } else if (XMediatorToggles.autorefreshNetworkSdkEnabled(loadResult.getFirstAdapterId())) {
            adapter.loadListener = BannerAutorefreshListener(
                banner,
                adapter,
                loadResult,
                adTypeLogger,
                notifierService,
                adLifecycleFactory,
                internalLoadResultFactory
            )
        }

        // The listener is read when each impression arrives, so a listener assigned after
        // construction still receives it.
        impressionNotifierListener = object : ImpressionListener {
            override fun notifyImpression(data: ImpressionData) {
                listener?.onImpression(data)
            }
        }
    }

    /**
     * Pass reuseAdapter = true to keep a network-refreshed adapter alive; in every case the
     * listeners, completion tracking and impression state are torn down.
     */
    fun destroy(
        reuseAdapter: Boolean = false,
    ) {
        // Listeners are detached first, so callbacks the adapter fires during or after its
        // destruction no longer reach this object.
        adapter.showListener = null
        adapter.loadListener = null

        adNotifier.completionTracker.stop()

        // An adapter refreshed by the network itself is kept alive when it is going to be reused
        val shouldSkipDestroy = if (XMediatorToggles.isNetworkAutorefreshConfigurationEnabled) {
            // Skipping requires both network autorefresh and reuseAdapter. For example, network
            // mode with reuseAdapter = false still destroys the adapter.
            loadResult.autorefreshConfiguration.mode == NetworkAutorefreshMode &&
                reuseAdapter
        } else {
            XMediatorToggles.autorefreshNetworkSdkEnabled(loadResult.getFirstAdapterId()) &&
                reuseAdapter
        }

        // When destruction is skipped, the adapter's expiration registration is also left in
        // place.
        if (!shouldSkipDestroy) {
            if (XMediatorToggles.isAdExpirationBannerEnabled) {
                expirationService.dispose(adapter)
            }
            adapter.destroy()
        }

        // This runs even when the adapter is kept, so no impression tracking outlives this
        // wrapper.
        resetImpressionState()
    }

    /**
     * perceivedLoad may be null, and it is stored on the notifier as is.
     */
    fun start(perceivedLoad: Long?) {
        isReady = true

        // The health check and the onLoaded callback fire before the show listener is installed.
        HealthCheck.adShown(SdkInterface.Simplified, loadResult.placementId, loadResult.adType, adSpace)
        listener?.onLoaded(loadResult.toLoadResult())
        adapter.showListener = BannerShowListener(
            banner,
            this,
            loadResult,
            adTypeLogger,
            viewabilityConfigurationService
        )

        // loadedAt and the start of the completion tracker mark when showing began, and destroy()
        // stops the same tracker.
        adNotifier.retryCount = perceivedLoad
        adNotifier.loadedAt = adNotifier.clock.now()
        adNotifier.completionTracker.start()

        scheduleExpiration()

        // With this toggle on, adSpace is not copied from the banner here, so the notifier path
        // uses whatever value was last assigned.
        if (XMediatorToggles.bannerNetworkMissingImpression) {
            startImpressionNotifier(adNotifier)
        } else {
            adSpace = banner.adSpace
            if (
                !loadResult.useImpressionCallback(viewabilityConfigurationService) ||
                !adapter.networkImpressionAware
            ) {
                // Local viewability tracking runs unless the placement uses the impression
                // callback and the adapter is network impression aware. For example, callback true
                // and aware true means no tracking here.
                trackImpression()
            }
        }
    }

    /**
     * Returns false when there is no notifier or no impression handle.
     */
    fun waitingToFinish(): Boolean =
        impressionNotifier?.impressionHandle?.isRunning() ?: false

    private fun scheduleExpiration() {
        if (!XMediatorToggles.isAdExpirationBannerEnabled) return
        // The expiration callback is empty, so expiry has no effect inside this class.
        expirationService.loadWith(adapter, loadResult) { _: AdapterExpirationInfo -> }
    }

    private fun startImpressionNotifier(notifier: ShowReporter) {
        // Any previous notifier or tracker is stopped first, so two never run at once.
        resetImpressionState()
        val uuid = banner.uuid
        // The logger and configuration service are read from the default factory, so the factory
        // passed in must be of that type.
        val factory = impressionNotifierFactory as DefaultImpressionNotifierFactory
        val dispatchers = CoroutineDispatchers()
        val createdNotifier = BannerImpressionNotifier(
            dispatchers,
            CoroutineScope(dispatchers.mainDispatcher.value),
            loadResult,
            notifier,
            uuid,
            factory.logger,
            factory.viewabilityConfigurationService,
        ).also {
            // The notifier is stored before the viewable check, so it exists even when attach is
            // never reached.
            this.impressionNotifier = it
        }

        val effectiveViewable = viewable
        if (effectiveViewable == null) {
            XMediatorLogger.warning(Category.banner) { "Viewable is null" }
            return
        }
        // adUnitId comes from banner.adSpace, while attach below receives this object's adSpace.
        createdNotifier.adUnitId = banner.adSpace
        impressionNotifier?.attach(
            effectiveViewable,
            impressionNotifierListener,
            adSpace,
            adapter.networkImpressionAware
        )
    }

    private fun trackImpression() {
        XMediatorLogger.debug(Category.banner) { "Banner viewability enabled" }
        resetImpressionState()

        // With a filled instance, the config is resolved per mediation, sub-network and network.
        // Without it, the ad type default is used.
        val networkLoad = loadResult.currentInstance()
        // Resolution uses the current instance's mediation key, sub-network and network names.
        // Without a current instance, the ad type's default is used.
        val viewabilityConfiguration: ViewabilityConfiguration =
            if (networkLoad != null) {
                viewabilityConfigurationService.resolveViewabilityConfig(
                    loadResult.adType,
                    networkLoad.config.mediationKey,
                    networkLoad.resolvedSubNetworkName(),
                    networkLoad.networkName()
                )
            } else {
                viewabilityConfigurationService.getDefaultConfig(loadResult.adType)
            }

        val effectiveViewable2 = viewable
        if (effectiveViewable2 == null) {
            XMediatorLogger.warning(Category.banner) { "Viewable is null" }
            return
        }

        // The result arrives through the callback and is handled by handleImpressionResult.
        impressionTracker?.startTracking(effectiveViewable2, viewabilityConfiguration) { result ->
            handleImpressionResult(result)
        }
    }

    private fun handleImpressionResult(result: ImpressionResult) {
        when (result) {
            // On success, both the impression callback (through notifyImpression) and
            // onNetworkImpression fire, in that order.
            ImpressionResultSuccess -> {
                adTypeLogger.log(Level.INFO) { "Impression result success." }
                notifyImpression(loadResult)
                listener?.onNetworkImpression(loadResult.toLoadResult())
            }
            is ImpressionResultError -> {
                adTypeLogger.log(Level.WARN) {
                    "(lid:${loadResult.lifecycleId}) Impression result error: code=${result.code}, message=${result.message}"
                }
                // Without the toggle, an impression error is only logged.
                if (XMediatorToggles.bannerImpressionErrorEnabled) {
                    adNotifier.onShowRequested(adSpace)
                    adNotifier.reportShowFailed(ShowError.ShowFailed(result.code))
                }
            }
        }
    }

    // Stops any running viewability tracking and drops the current impression notifier
    private fun resetImpressionState() {
        impressionTracker?.stop()
        impressionNotifier?.stop()
        impressionNotifier = null
    }

    private fun notifyImpression(d: AdPlacement) {
        adTypeLogger.log(Level.INFO) {
            "(lid:${d.lifecycleId}) Banner Impression - ${d.mediationDescription} - AdSpace: $adSpace"
        }

        // The show request is recorded before the impression, and the value that reportImpression
        // returns is used to build the impression data.
        adNotifier.onShowRequested(adSpace)
        val s = adNotifier.reportImpression(null)
        val data = ImpressionData.from(
            s, d.toLoadResult(), d.placementId, adSpace, d.adType.value
        )
        // If no data can be built, neither analytics routing nor the listener callback happens.
        if (data != null) {
            AnalyticsEventRouter.instance?.routeImpression(data)
            listener?.onImpression(data)
        }
    }
}
