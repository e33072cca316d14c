/*
 * Loads one fullscreen ad through the loader and shows it once, feeding every public call (load2,
 * show2, destroy2) and every adapter outcome (fill, no fill, request failure, dismissal, failed
 * show) to the state tracker as an event whose block does the work. A load runs requestAd in the
 * controller's coroutine scope; a fill stores the result in currentAd, creates the reporter and
 * registers the loadable with the recycler. A show first checks capping, then starts the adapter's
 * show in the same scope and can arm detectors for a missing show or close. Dismissing an
 * interstitial, destroying or failing a show tears down the scope, trackers and loadable
 * listeners, so the scope cannot run new work afterwards.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.api.Rewarded
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.listeners.ExpirationListener
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.adapters.Rewardable
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.mediationDescription
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads one fullscreen ad of a placement through its loader and shows it once, reporting through
 * the listeners, the show reporter and the event tracker.
 */
internal class FullscreenAdController(
    private val placementId: String,
    internal val waterfallId: String,
    internal val adType: AdType,
    private val dependencies: CoroutineDispatchers,
    internal val logger: AdTypeLogger,
    private val reporterFactory: ShowReporterFactory,
    internal val eventTracker: ViewerEventTracker,
    private val loadTimer: LoadTimer,
    private val loader: AdapterCallback,
    internal val statsFactory: ViewabilityConfigService,
    cappingRepository: AdCappingProvider,
    private val loadableRecycler: LoadableHandler,
) {
    /**
     * Read by showIfCapped, canShow and isCapped; each asks it for the rule ids matching the ad
     * type and an ad space.
     */
    private val cappingRules: AdCappingProvider = cappingRepository
    private val logCategory = Category("FULLSCREEN")
    /**
     * Replaced with a fresh timer on each load; while null (before the first load) error counts,
     * show attempts and aborts are not recorded.
     */
    private var metrics: ElapsedTimer? = null

    /**
     * Its job, callback and received events are cleared in disposeResources, and its own scope is
     * cancelled there too.
     */
    internal val viewErrorTracker = CloseEventSynchronizer(adType, dependencies)
    internal val visibilityTracker: ShowEventSync = ShowEventSync(adType, DefaultCoroutineContextProvider(dependencies))
    /**
     * The four handlers report, in order: AlreadyUsed on load, NotRequested on show, Loading on
     * show, and AlreadyUsed on show.
     */
    private val stateMachine: FullscreenStateTracker = FullscreenStateTracker(
        ::failLoadAlreadyUsed,
        { notRequestedShowFailure(this) },
        { failShowLoading() },
        { failShowAlreadyUsed() },
    )

    /**
     * Set from outside and read at call time; any that is null is skipped.
     */
    internal var loadListener: LoadListener? = null
    internal var showListener: ShowListener? = null
    internal var rewardListener: Rewarded.Listener? = null
    internal var expirationListener: ExpirationListener? = null

    /**
     * Scope owning this controller's coroutines; cancelled when its resources are disposed.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dependencies.defaultDispatcher.value)
    /**
     * Created only on fill, so reports made before a fill are dropped.
     */
    internal var reporter: ShowReporter? = null
    /**
     * Written when a show is accepted by the state tracker.
     */
    internal var adSpace: String? = null
    /**
     * Set on fill and cleared by cleanup; a show that finds it null or not ready fails with
     * NoLongerAvailable.
     */
    internal var currentAd: BannerResultCallback? = null
    /**
     * A child of scope, so cancelling the scope also cancels it.
     */
    private var showJob: Job? = null

    /**
     * Assigned only when the event-detector toggle is on; cleaned up in disposeResources.
     */
    internal var creativeTracker: FullscreenEventDetector? = null

    /**
     * What a missing show is reported and failed with: a show failure without adapter details.
     */
    private val missingShowError = ShowError.ShowFailed(null)


    /**
     * Logs creation and sends a Created viewer event as soon as the controller is built.
     */
    init {
        logger.log(Level.INFO) {
            "${adType.longName} created for waterfall: $waterfallId"
        }
        eventTracker.sendEvent(eventTracker.sessionId, null, ViewerEvent.Type.Created, eventTracker.payloadFactory.build())
    }

    /**
     * Starts the load clock and a new ElapsedTimer, then requests the ad off the caller's thread;
     * the launch body runs only while the scope is still active.
     */
    internal fun load2(properties: CustomProperties) {
        logger.log(Level.INFO) {
            "Called ${adType.longName}#load()"
        }
        stateMachine.on(FullscreenEvent.Load) {
            loadTimer.startedAt = loadTimer.clock.now()
            eventTracker.sendEvent(eventTracker.sessionId, null, ViewerEvent.Type.Loading, eventTracker.payloadFactory.build())
            metrics = ElapsedTimer()
            scope.launch {
                requestAd(properties)
            }
        }
    }

    private suspend fun requestAd(properties: CustomProperties) {
        // A success goes to onLoaded2; each failure kind maps to its own load error or handler.
        when (val result = loader.load(AdLoadData(waterfallId, properties))) {
            is Either.Success -> onLoaded2(result.value)
            is Either.Error -> {
                // Disabled placement or app become LoadError values, no fill keeps the instance
                // for the listener, and a request failure keeps its HTTP error.
                when (val error = result.error) {
                    is PlacementDisabledFailure -> failLoad(LoadError.PlacementDisabled)
                    is AppDisabledFailure -> failLoad(LoadError.AppDisabled)
                    is NoFillFailure -> onNoFill(error.instance)
                    is RequestFailure -> failRequest(error.httpError)
                }
            }
        }
    }

    private fun failLoadAlreadyUsed() {
        logger.log(Level.ERROR) {
            "Cannot perform load. ${adType.longName} already used."
        }
        loadListener?.onFailedToLoad(LoadError.AlreadyUsed, null)
    }

    /**
     * The capping check runs before the Show event, so a capped call reports Capped and never
     * moves the state tracker.
     */
    internal fun show2(activity: Activity, adSpace: String?) {
        logger.log(Level.INFO) {
            "Called ${adType.longName}#show() with adSpace: $adSpace"
        }
        if (showIfCapped(adSpace)) return
        stateMachine.on(FullscreenEvent.Show) {
            this.adSpace = adSpace
            HealthCheck.adShown(SdkInterface.Simplified, waterfallId, adType, adSpace)
            reporter?.onShowRequested(adSpace)
            // A null currentAd, or one whose adapter reports not ready, falls through to
            // failShowNoLongerAvailable.
            currentAd?.takeIf(::isShowable)?.also { bannerResultCallback ->
                val loadable = bannerResultCallback.showLoadable()
                // Two independent toggles: one arms missing show/close tracking, the other
                // registers a lifecycle-based creative detector.
                if (XMediatorToggles.isFullscreenEventDetector) startCreativeTracking(activity, bannerResultCallback)
                if (XMediatorToggles.fullscreenCreativeDetector) FullscreenDetectorFactory.createDetector(
                    bannerResultCallback,
                    dependencies,
                    activity.application
                )?.registerLifecycle()
                logger.log(Level.INFO) { "show " + bannerResultCallback.instance().mediationDescription }
                // The network name is handed to the visibility tracker before the show starts, so
                // events it records can carry it.
                visibilityTracker.networkName = bannerResultCallback.instance().currentInstance()?.networkName()
                startShowing(
                    loadable = loadable,
                    bannerResult = bannerResultCallback,
                    activity,
                    adSpace
                )
            } ?: failShowNoLongerAvailable()
        }
    }

    /**
     * Returns true only when the ad is capped and the failure has already been reported to the
     * reporter and show listener. With the toggle off and the tracker in LoadingState, handledCaps
     * is false, so no rules are read and show2 goes on to the Show event.
     */
    private fun showIfCapped(adSpace: String?): Boolean {
        val handledCaps = if (XMediatorToggles.isCappingCheckIdleToLoaded) {
            stateMachine.isInAnyState(IdleState, LoadingState, LoadedState)
        } else {
            stateMachine.isInState(LoadedState)
        }
        if (handledCaps) {
            val decision = cappingRules.resolve(adType, adSpace)
            if (decision.ruleIds.isNotEmpty()) {
                logger.log(Level.INFO) {
                    "Ad capped by rules: ${decision.ruleIds}"
                }
                // The error names the first matching rule; with rule ids ["r1", "r2"] it carries
                // "r1".
                val error = ShowError.Capped(decision.ruleIds.firstOrNull() ?: "unknown")
                reporter?.reportCapped(error, adSpace)
                showListener?.onFailedToShow(error)
                return true
            }
        }
        return false
    }

    /**
     * The state of the fill is stored (currentAd, reporter, timings) before the load listener
     * hears of it.
     */
    private fun onLoaded2(bannerResult: BannerResultCallback) {
        logger.log(Level.INFO) {
            "${adType.longName} (lid:${bannerResult.instance().lifecycleId}) Loaded - ${bannerResult.instance().currentInstance()?.networkName()} (ecpm: ${bannerResult.instance().currentInstance()?.ecpm})"
        }
        stateMachine.on(FullscreenEvent.Fill) {
            currentAd = bannerResult
            eventTracker.trackAdReceivedFromBuffer(placementId, bannerResult.instance())
            val newReporter = reporterFactory.create(bannerResult.instance(), metrics)
            reporter = newReporter
            // Elapsed time since load2 set loadTimer.startedAt.
            newReporter.loadDuration = loadTimer.elapsed()
            newReporter.loadedAt = newReporter.clock.now()
            newReporter.completionTracker.start()
            loadListener?.onLoaded(bannerResult.instance().toLoadResult())
            // The recycler holds the loadable and calls onAdapterExpired when it expires;
            // releaseLoadable unloads it.
            loadableRecycler.loadWith(
                bannerResult.loadable(),
                bannerResult.instance(),
                ::onAdapterExpired,
            )
            (bannerResult as? ObservableAdResult)?.observe(AdResultObserver(this))
            (bannerResult as? ShowListenerHolder)?.showListener = showListener
        }
    }

    /**
     * Reports the error to the load listener under the RequestFailed event, with no load result.
     */
    internal fun failLoad(loadError: LoadError) {
        logger.log(Level.INFO) {
            "${adType.longName} Load Failed - Error: ${loadError.message}"
        }
        stateMachine.on(FullscreenEvent.RequestFailed) {
            loadListener?.onFailedToLoad(loadError, null)
        }
    }

    /**
     * Unlike other load failures, no fill passes the instance's load result to the listener.
     */
    private fun onNoFill(instance: AdPlacement) {
        logger.log(Level.INFO) {
            "${adType.longName} (lid:${instance.lifecycleId}) No Fill"
        }
        stateMachine.on(FullscreenEvent.NoFill) {
            loadListener?.onFailedToLoad(LoadError.NoFill, instance.toLoadResult())
        }
    }

    /**
     * Only forwards the expiry; the adapter's expiration info is not used.
     */
    private fun onAdapterExpired(adapterExpirationInfo: AdapterExpirationInfo) {
        logger.log(Level.INFO) {
            "Received expirationListener#onExpired"
        }
        expirationListener?.onExpired()
    }

    /**
     * Rewarded ads get the reward listener before the show starts, so a reward cannot arrive
     * without it. A loadable that is not Showable gets no show listener and no show call.
     */
    private fun startShowing(loadable: Loadable, bannerResult: BannerResultCallback, activity: Activity, adSpace: String?) {
        if (adType == AdType.REWARDED && loadable is Rewardable) {
            loadable.rewardListener = FullscreenRewardListener(this)
        }

        if (loadable is Showable) {
            loadable.showListener = FullscreenShowListener(this, bannerResult)
            // The show runs in the controller scope, so cleanup's scope cancel also stops it. An
            // adapter that can show in an ad space gets the ad space when there is one.
            showJob = scope.launch {
                if (loadable is ShowableFromAdSpace && adSpace != null) {
                    loadable.onShowed(activity, adSpace)
                } else {
                    loadable.show(activity)
                }
            }
        }
    }

    /**
     * Counts an error on the current metrics (if any), logs, then tells the show listener.
     */
    private fun notRequestedShowFailure(controller: FullscreenAdController) {
        controller.metrics?.let { it.errorCount++ }
        controller.reportShowError(ShowError.NotRequested, null)
        controller.showListener?.onFailedToShow(ShowError.NotRequested)
    }

    /**
     * Only logs; adds lifecycle, network and sub-network details when the instance has a current
     * network instance, otherwise none.
     */
    private fun reportShowError(error: ShowError, instance: AdPlacement?) {
        val networkInstance = instance?.currentInstance()
        val errorMessageExtraData = when {
            instance == null -> ""
            networkInstance == null -> ""
            else -> "(lid:${instance.lifecycleId}) Network: ${networkInstance.networkName()} - SubNetwork: ${networkInstance.subNetwork ?: "-"} "
        }
        logger.log(Level.WARN) {
            describeShowError(error, errorMessageExtraData)
        }
    }

    /**
     * For ShowFailed with extra data "(lid:7) Network: N - SubNetwork: - " and adapter code 3, the
     * text is the extra data, then "<longName> show failed. Adapter code 3.", plus the error name
     * when present.
     */
    fun describeShowError(error: ShowError, extraData: String): String = when (error) {
        is ShowError.ShowFailed -> buildString {
            if (extraData.isNotBlank()) append(extraData)
            append("${adType.longName} show failed.")
            error.adapterCode?.let { append(" Adapter code ${it.toInt()}.") }
            error.errorName?.let { append(" Adapter error name $it.") }
        }
        is ShowError.NotRequested -> "Cannot perform show. ${adType.longName} not requested."
        is ShowError.Loading -> "Cannot perform show. ${adType.longName} is loading."
        ShowError.AlreadyUsed -> "Cannot perform show. $extraData ${adType.longName} already used."
        ShowError.NoLongerAvailable -> "Cannot perform show. $extraData ${adType.longName} no longer available."
        is ShowError.Capped -> "Cannot perform show. Capped by rule: ${error.ruleId}"
    }

    /**
     * True only when loaded, the adapter is ready (checked only when the toggle is on) and no rule
     * caps the ad type without an ad space. Each call records an attempt or an abort on the
     * metrics.
     */
    internal fun canShow(): Boolean {
        val isLoaded = stateMachine.isInState(LoadedState)
        val currentLoadableIsShowable = if (XMediatorToggles.fullscreenCheckAdapterIsReady) isShowable(currentAd) else true
        val showable = isLoaded && currentLoadableIsShowable
        val canShow = showable && !cappingRules.resolve(adType, null).ruleIds.isNotEmpty()
        metrics?.let {
            if (canShow) {
                it.recordShowAttempt()
            } else {
                it.recordAbort()
            }
        }
        return canShow
    }

    /**
     * False when there is no result or its loadable is not Showable; otherwise the adapter's
     * isReady answer, which is logged.
     */
    private fun isShowable(bannerResult: BannerResultCallback?): Boolean {
        val loadable = bannerResult?.loadable() as? Showable
        return loadable?.let { showable ->
            showable.isReady().also { isReady ->
                logger.log(Level.DEBUG) {
                    "isReady = $isReady"
                }
            }
        } ?: run {
            logger.log(Level.DEBUG) {
                "isReady false for loadable null"
            }
            false
        }
    }

    /**
     * Checks the rules for this ad space alone, regardless of the controller's state.
     */
    internal fun isCapped(adSpace: String?): Boolean {
        val isCapped = cappingRules.resolve(adType, adSpace).ruleIds.isNotEmpty()
        logger.log(Level.INFO) {
            "isAdSpaceCapped($adSpace) = $isCapped"
        }
        return isCapped
    }

    /**
     * isForcedClosed is true when the missing-close detector closes the ad, and shown in the log
     * only when not null.
     */
    internal fun onDismissed2(result: BannerResultCallback, isForcedClosed: Boolean?) {
        logger.log(Level.INFO) {
            "(lid:${result.instance().lifecycleId}) Received showListener#onDismissed " +
                (if (isForcedClosed != null) "closeForced: $isForcedClosed" else "")
        }
        stateMachine.on(FullscreenEvent.Dismissed) {
            reporter?.reportDismissed(isForcedClosed)
            HealthCheck.adClosed(SdkInterface.Simplified, waterfallId, adType)
            showListener?.onDismissed()
            // Passes the network instance id to the loader's reportError, when the result has one.
            result.instance().currentInstance()?.config?.instanceId?.let(loader::reportError)
            // An interstitial is fully torn down; other types only drop the loadable's load and
            // show listeners, keeping the loadable and the scope.
            if (adType == AdType.INTERSTITIAL) {
                cleanup()
            } else {
                result.loadable().loadListener = null
                val loadable = result.loadable()
                if (loadable is Showable) loadable.showListener = null
            }
        }
    }

    /**
     * Runs when the detector sees no show within the view error threshold.
     */
    private fun onShowTimeout(bannerResult: BannerResultCallback) {
        logger.log(Level.WARN) {
            "${adType.longName} (lid:${bannerResult.instance().lifecycleId}) Detected missing show"
        }
        // In track-only mode the missing show is reported but the state and the ad are not
        // touched.
        if (XMediatorToggles.isFullscreenEventDetectorOnlyTrack) {
            // Only report the detection; the ad is left as it is.
            reporter?.reportShowFailed(missingShowError)
            return
        }
        // Otherwise the show fails, and the loadable is destroyed only when the destroy toggle is
        // on.
        failShow(bannerResult, missingShowError, XMediatorToggles.isFullscreenShowTimeoutDestroyEnabled)
    }

    /**
     * Runs when the detector sees no close within its close threshold; outside track-only mode it
     * is handled as a forced dismissal.
     */
    private fun onMissingCloseDetected(bannerResult: BannerResultCallback) {
        logger.log(Level.WARN) {
            "${adType.longName} (lid:${bannerResult.instance().lifecycleId}) Detected missing close"
        }
        if (XMediatorToggles.isFullscreenEventDetectorOnlyTrack) {
            // Only report the forced close; the ad is left as it is.
            reporter?.reportDismissed(true)
            return
        }
        onDismissed2(bannerResult, true)
    }


    /**
     * Watches the shown ad for a missing show or a missing close.
     */
    private fun startCreativeTracking(activity: Activity, bannerResult: BannerResultCallback) {
        // Label for the detector's log lines, built from the ad type value and the mediation
        // description.
        val adTypeString = "(${adType.value} - ${bannerResult.instance().mediationDescription})"
        // The two thresholds come from the same viewability configuration, resolved twice.
        val viewErrorThreshold = viewErrorThresholdMillis(bannerResult.instance())
        val threshold = createViewErrorStats(bannerResult.instance()).closeErrorThreshold
        val tracker = FullscreenEventDetector(adTypeString, viewErrorThreshold, threshold, dependencies)
        creativeTracker = tracker
        tracker.start(
            activity,
            { onShowTimeout(bannerResult) },
            { onMissingCloseDetected(bannerResult) },
        )
    }

    /**
     * Resolves the viewability error configuration for the instance's network,
     * or the default one for its ad type when it has no network.
     */
    private fun createViewErrorStats(instance: AdPlacement): ViewabilityConfiguration {
        // Resolution uses the instance's ad type, not the controller's.
        val networkInstance = instance.currentInstance()
        val instanceAdType = instance.adType
        return if (networkInstance != null) {
            statsFactory.resolveViewabilityConfig(
                instanceAdType,
                networkInstance.config.mediationKey,
                networkInstance.resolvedSubNetworkName(),
                networkInstance.networkName(),
            )
        } else {
            statsFactory.getDefaultConfig(instanceAdType)
        }
    }

    /**
     * disposeResources runs first, cancelling the scope and with it any running show, before
     * listeners are cleared, the loadable is unloaded and destroyed and currentAd is dropped.
     */
    private fun cleanup() {
        disposeResources()
        logger.log(Level.INFO) {
            "destroy " + currentAd?.instance()?.mediationDescription
        }
        releaseLoadable()
        (currentAd as? ObservableAdResult)?.stopObserving()
        currentAd?.loadable()?.destroy()
        currentAd = null
        showJob?.cancel()
    }

    /**
     * Cancelling the scope is final: launches made after it do not run, so load2 cannot start a
     * new request on this controller.
     */
    private fun disposeResources() {
        scope.cancel()
        viewErrorTracker.syncJob?.cancel()
        viewErrorTracker.syncJob = null
        viewErrorTracker.onClosed = null
        viewErrorTracker.receivedEvents.clear()
        viewErrorTracker.scope.cancel()
        visibilityTracker.dispose()
        creativeTracker?.cleanUp()
    }

    /**
     * Listeners are cleared before the recycler unloads the loadable, so callbacks arriving during
     * or after the unload no longer reach this controller.
     */
    private fun releaseLoadable() {
        currentAd?.loadable()?.let {
            if (adType == AdType.REWARDED && it is Rewardable) it.rewardListener = null
            if (it is Showable) it.showListener = null
            it.loadListener = null
            loadableRecycler.unload(it)
        }
    }

    /**
     * Reads the view error threshold from the resolved configuration and logs it.
     */
    private fun viewErrorThresholdMillis(instance: AdPlacement): Long {
        createViewErrorStats(instance).also {
            logger.log(Level.DEBUG) { "$adType #viewErrorThreshold from init ${it.viewErrorThreshold}" }
        }.let {
            return it.viewErrorThreshold
        }
    }

    /**
     * Stops the completion tracker and tears everything down under the Destroy event, after
     * recording the destroyed instance.
     */
    internal fun destroy2() {
        logger.log(Level.INFO) {
            "Called ${adType.longName}#destroy()"
        }
        stateMachine.on(FullscreenEvent.Destroy) {
            eventTracker.trackDestroyed(currentAd?.instance())
            reporter?.completionTracker?.stop()
            this.cleanup()
        }
    }

    /**
     * Wraps the HTTP error in LoadError.RequestFailed for the load listener.
     */
    private fun failRequest(clientError: HttpError) {
        logger.log(Level.INFO) {
            "${adType.longName} Request Failed - Http error: ${clientError.message}"
        }
        stateMachine.on(FullscreenEvent.RequestFailed) {
            loadListener?.onFailedToLoad(LoadError.RequestFailed(clientError), null)
        }
    }

    /**
     * Counts an error on the metrics; failShowAlreadyUsed below does not.
     */
    private fun failShowLoading() {
        metrics?.let { it.errorCount++ }
        reportShowError(ShowError.Loading, null)
        showListener?.onFailedToShow(ShowError.Loading)
    }

    private fun failShowAlreadyUsed() {
        reportShowError(ShowError.AlreadyUsed, null)
        showListener?.onFailedToShow(ShowError.AlreadyUsed)
    }

    /**
     * Under the FailedToShow event, reports NoLongerAvailable and tears everything down.
     */
    private fun failShowNoLongerAvailable() {
        stateMachine.on(FullscreenEvent.FailedToShow) {
            reporter?.reportShowFailed(ShowError.NoLongerAvailable)
            showListener?.onFailedToShow(ShowError.NoLongerAvailable)
            cleanup()
        }
    }

    /**
     * With destroyLoadable true the loadable is destroyed and currentAd cleared; with false the
     * scope, trackers and listeners are released and the loadable unloaded, but it is not
     * destroyed and currentAd keeps it.
     */
    internal fun failShow(
        bannerResult: BannerResultCallback,
        error: ShowError,
        destroyLoadable: Boolean,
    ) {
        stateMachine.on(FullscreenEvent.FailedToShow) {
            reporter?.reportShowFailed(error)
            reportShowError(error, bannerResult.instance())
            showListener?.onFailedToShow(error)
            bannerResult.instance().currentInstance()?.config?.instanceId?.let(loader::reportError)
            if (destroyLoadable) {
                cleanup()
            } else {
                disposeResources()
                releaseLoadable()
                showJob?.cancel()
            }
        }
    }
}
