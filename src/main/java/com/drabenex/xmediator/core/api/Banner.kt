package com.drabenex.xmediator.core.api

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.toIdString
import com.weldedor.android.xmediator.core.banner.BannerAd
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.internal.AdExpirationService
import com.weldedor.android.xmediator.core.internal.AdLifecycleFactory
import com.weldedor.android.xmediator.core.internal.AdLoadData
import com.weldedor.android.xmediator.core.internal.AdPlacement
import com.weldedor.android.xmediator.core.internal.AdShowTracker
import com.weldedor.android.xmediator.core.internal.AdTraceContext
import com.weldedor.android.xmediator.core.internal.AdapterCallback
import com.weldedor.android.xmediator.core.internal.AdapterLoader
import com.weldedor.android.xmediator.core.internal.AdaptiveBannerSizeProvider
import com.weldedor.android.xmediator.core.internal.AppDisabledFailure
import com.weldedor.android.xmediator.core.internal.AutoRefreshPolicy
import com.weldedor.android.xmediator.core.internal.BannerContainer
import com.weldedor.android.xmediator.core.internal.BannerResultCallback
import com.weldedor.android.xmediator.core.internal.ForegroundMonitor
import com.weldedor.android.xmediator.core.internal.LoadableHandler
import com.weldedor.android.xmediator.core.internal.NoAutoRefresh
import com.weldedor.android.xmediator.core.internal.NoFillFailure
import com.weldedor.android.xmediator.core.internal.PlacementDisabledFailure
import com.weldedor.android.xmediator.core.internal.RequestFailure
import com.weldedor.android.xmediator.core.internal.RetryScheduler
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.ShowReporterFactory
import com.weldedor.android.xmediator.core.internal.TimedAutoRefresh
import com.weldedor.android.xmediator.core.internal.ViewabilityConfigService
import com.weldedor.android.xmediator.core.internal.ViewabilityConfiguration
import com.weldedor.android.xmediator.core.internal.ViewerEventTracker
import com.weldedor.android.xmediator.core.internal.toLoadResult
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The log message is built by this function, called only inside the lazy debug lambda.
 */
private fun describeViewabilityConfiguration(configuration: ViewabilityConfiguration) =
    "ViewabilityConfiguration from service $configuration"

/**
 * Returns a boolean indicating whether the impression callback should be used for the ad placement
 * or not. This value is based on the resolved [ViewabilityConfiguration]
 */
internal fun AdPlacement.useImpressionCallback(viewabilityConfigurationService: ViewabilityConfigService): Boolean =
    (currentInstance()?.let { instance ->
        viewabilityConfigurationService.resolveViewabilityConfig(
            adType,
            instance.config.mediationKey,
            instance.resolvedSubNetworkName(),
            instance.networkName(),
        )
    } ?: viewabilityConfigurationService.getDefaultConfig(adType)).apply {
        // Without a filled instance, the default config for the ad type is used. The chosen
        // config is logged before its useImpressionCallback flag is read.
        XMediatorLogger.debug(Category.banner) { describeViewabilityConfiguration(this) }
    }.useImpressionCallback

/**
 * A banner ad of one placement, in one [Size]: it loads through the placement's waterfall, shows the
 * loaded network banner in its [view] and tells its listener. A loaded banner is refreshed every
 * auto-refresh time of its waterfall (while the app is in the foreground and the view is shown), and
 * a failed load is retried after the waterfall's load delay (while the app is in the foreground).
 */
class Banner internal constructor(
    val placementId: String,
    val size: Size,
    private val container: BannerContainer,
    private val loader: AdapterCallback,
    private val adTypeLogger: AdTypeLogger,
    private val showReporterFactory: ShowReporterFactory,
    private val eventTracker: ViewerEventTracker,
    private val viewabilityConfigService: ViewabilityConfigService,
    private val adLifecycleFactory: AdLifecycleFactory,
    private val expirationService: LoadableHandler,
    internal val uuid: String,
    refreshTimerFactory: RefreshTimerFactory = DefaultRefreshTimerFactory(),
) {

    var listener: Listener? = null

    /**
     * The view the banner is shown in; the app places it in its layout.
     */
    val view: View
        get() = container.adView

    /**
     * The ad space the shown banner reports its impressions under; the shown ad gets the new value.
     */
    var adSpace: String? = null
        set(value) {
            field = value
            currentAd?.adSpace = value
        }

    /**
     * Whether the app is in the foreground; the retry timer runs only while it is.
     */
    internal var isAppForeground: Boolean = true

    private var currentAd: BannerAd? = null
    private var currentPlacement: AdPlacement? = null
    private var customProperties = CustomProperties()
    private var refreshPolicy: AutoRefreshPolicy = NoAutoRefresh
    private var loadRequestedAt = 0L
    private var loadJob: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + BannerExceptionHandler())
    private val refreshTimer: RetryScheduler = refreshTimerFactory.create(
        SupervisorJob() + Dispatchers.Main + BannerExceptionHandler(),
        "Banner-Autorefresh",
        uuid,
        container.adView.beingShownFlow,
    )
    private val retryTimer = RetryScheduler(
        SupervisorJob() + Dispatchers.Main + BannerExceptionHandler(),
        "Banner-Retry",
        uuid,
        emptyFlow(),
    )

    init {
        ForegroundMonitor().foregroundFlow
            .onEach { setRetryTimerBehaviourForAppVisibility(it) }
            .launchIn(scope)
        eventTracker.sendEvent(eventTracker.sessionId, null, ViewerEvent.Type.Created, eventTracker.payloadFactory.build())
    }

    @JvmOverloads
    fun load(customProperties: CustomProperties? = null) {
        adTypeLogger.log(Level.INFO) { "Called Banner#load()" }
        this.customProperties = customProperties ?: CustomProperties()
        loadRequestedAt = SystemClock.elapsedRealtime()
        HealthCheck.loadRequested(SdkInterface.Simplified, placementId, AdType.BANNER)
        performLoad()
    }

    fun isReady(): Boolean = currentAd?.isReady ?: false

    fun destroy() {
        adTypeLogger.log(Level.INFO) { "Called Banner#destroy()" }
        eventTracker.trackDestroyed(currentPlacement)
        refreshTimer.stop()
        retryTimer.stop()
        scope.cancel()
        currentAd?.destroy()
        currentAd = null
        container.wrapper.removeAllViews()
    }

    /**
     * Loads again with the app's last custom properties, after a failed load.
     */
    internal fun retry() {
        adTypeLogger.log(Level.INFO) { "Retrying banner load" }
        performLoad()
    }

    /**
     * Runs the retry timer while the app is in the foreground and holds it in the background.
     */
    internal fun updateRetryTimerState() {
        if (isAppForeground) retryTimer.resume() else retryTimer.pause()
    }

    /**
     * The network loaded a new ad into the shown adapter: the shown ad is released keeping its
     * adapter, and the new result is shown with it.
     */
    @JvmName("refreshBannerByNetwork")
    internal fun refreshBannerByNetwork(adapter: BannerAdapter, placement: AdPlacement) {
        currentAd?.destroy(reuseAdapter = true)
        show(adapter, placement, null)
    }

    private fun performLoad() {
        // A pending retry or refresh is dropped; the outcome of this load schedules the next one.
        retryTimer.onRetry = null
        refreshTimer.onRetry = null
        loadJob?.cancel()
        eventTracker.sendEvent(eventTracker.sessionId, null, ViewerEvent.Type.Loading, eventTracker.payloadFactory.build())
        loadJob = scope.launch {
            when (val result = loader.load(AdLoadData(placementId, customProperties))) {
                is Either.Success -> onLoaded(result.value)
                is Either.Error -> when (val error = result.error) {
                    is PlacementDisabledFailure -> onFailedToLoad(LoadError.PlacementDisabled, null)
                    is AppDisabledFailure -> onFailedToLoad(LoadError.AppDisabled, null)
                    is NoFillFailure -> onFailedToLoad(LoadError.NoFill, error.instance)
                    is RequestFailure -> onFailedToLoad(LoadError.RequestFailed(error.httpError), null)
                }
            }
        }
    }

    private fun onLoaded(result: BannerResultCallback) {
        val placement = result.instance()
        val adapter = result.loadable() as? BannerAdapter
        if (adapter == null) {
            adTypeLogger.log(Level.ERROR) { "(lid:${placement.lifecycleId}) Loaded ad is no banner" }
            onFailedToLoad(LoadError.NoFill, placement)
            return
        }
        adTypeLogger.log(Level.INFO) { "(lid:${placement.lifecycleId}) Banner loaded" }
        eventTracker.trackAdReceivedFromBuffer(placementId, placement)
        currentAd?.destroy()
        show(adapter, placement, SystemClock.elapsedRealtime() - loadRequestedAt)
        refreshPolicy = placement.autorefreshConfiguration.policy
        (refreshPolicy as? TimedAutoRefresh)?.let { policy ->
            refreshTimer.onRetry = {
                loadRequestedAt = SystemClock.elapsedRealtime()
                performLoad()
            }
            refreshTimer.schedule(policy.autoRefresh * 1000)
        }
    }

    /**
     * Puts the adapter's view in the banner's frame in place of the previous one (the same view
     * stays) and starts the new ad, which tells the listener it loaded.
     */
    private fun show(adapter: BannerAdapter, placement: AdPlacement, perceivedLoad: Long?) {
        val adView = adapter.view
        if (adView == null || adView.parent !== container.wrapper) {
            container.wrapper.removeAllViews()
            (adView?.parent as? ViewGroup)?.removeView(adView)
            adView?.let { container.wrapper.addView(it) }
        }
        val ad = BannerAd(
            banner = this,
            adapter = adapter,
            viewable = container.adView,
            loadResult = placement,
            adTypeLogger = adTypeLogger,
            adNotifierProvider = showReporterFactory,
            notifierService = eventTracker,
            viewabilityConfigurationService = viewabilityConfigService,
            adLifecycleFactory = adLifecycleFactory,
            internalLoadResultFactory = AdapterLoader(),
            expirationService = expirationService,
        )
        currentAd = ad
        currentPlacement = placement
        ad.adSpace = adSpace
        ad.start(perceivedLoad)
    }

    private fun onFailedToLoad(error: LoadError, placement: AdPlacement?) {
        adTypeLogger.log(Level.INFO) { "Banner Load Failed - Error: ${error.message}" }
        listener?.onFailedToLoad(error, placement?.toLoadResult())
        // The failed result's policy is the newest; without one, the last loaded ad's applies.
        val policy = placement?.autorefreshConfiguration?.policy?.takeIf { it is TimedAutoRefresh } ?: refreshPolicy
        if (policy is TimedAutoRefresh) {
            retryTimer.onRetry = BannerRetryReference(this)
            retryTimer.schedule(policy.autoLoadDelay * 1000)
        }
    }

    /**
     * Banner sizes in dp. The fixed sizes are shared objects; an adaptive size carries the width
     * it was made for, its height and the maximum width asked for (null for none).
     */
    sealed class Size(val width: Int, val height: Int) {
        object Phone : Size(320, 50)
        object Tablet : Size(728, 90)
        object Mrec : Size(300, 250)

        class Adaptive(width: Int, height: Int, val maxWidth: Int?) : Size(width, height) {
            companion object {
                /**
                 * The adaptive size for this device's screen, no wider than [maxWidth] dp when
                 * one is given.
                 */
                fun create(context: Context, maxWidth: Int?): Size =
                    AdaptiveBannerSizeProvider(context).sizeFor(maxWidth)
            }
        }
    }

    /**
     * Hears the loads and shows of a banner, and the impressions its network reports.
     */
    interface Listener : LoadListener, ShowListener {
        fun onNetworkImpression(networkImpressionData: LoadResult)
    }

    companion object {
        /**
         * A banner of the placement in the size given, built from the SDK's services.
         */
        @JvmStatic
        fun create(placementId: String, size: Size): Banner {
            val uuid = UUID.randomUUID().toIdString()
            val application = ServiceLocator.requireApplication()
            val eventTracker = ServiceLocator.createAdEventsHandler(placementId, AdType.BANNER, uuid)
            val showTracker = AdShowTracker(
                AdType.BANNER,
                eventTracker,
                ServiceLocator.loadedAdsRegistry,
                ServiceLocator.adSessionStatsRecorder,
                AdTraceContext(uuid, placementId, AdType.BANNER, ServiceLocator.adTraceLogger),
            )
            val banner = Banner(
                placementId,
                size,
                BannerContainer(application, size),
                ServiceLocator.createBannerAdLoader(placementId, BannerSize.from(size), eventTracker),
                AdTypeLogger(AdType.BANNER, uuid, placementId),
                showTracker,
                eventTracker,
                ViewabilityConfigService(),
                AdLifecycleFactory(ServiceLocator.clock),
                AdExpirationService { ServiceLocator.adExpirationTracker },
                uuid,
            )
            HealthCheck.adCreated(SdkInterface.Simplified, placementId, AdType.BANNER)
            return banner
        }
    }
}
