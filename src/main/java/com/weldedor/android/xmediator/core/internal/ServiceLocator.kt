/*
 * Builds and holds the SDK's internal object graph in one process-wide singleton. Most services
 * are lazy properties whose initializers call a create method, and those methods read other lazy
 * properties, so the first read of a service builds its whole dependency chain once and later
 * reads reuse it. Many builders call requireApplication() or requireAppKey(), so application and
 * appKey must be set before those services are first read; otherwise the read throws, and the lazy
 * tries again on the next read. Toggles read at build time choose real or no-op implementations,
 * and the chosen one then stays cached.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import android.os.Build

import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.cmp.CmpEventHub
import com.drabenex.xmediator.core.domain.cmp.ConsentGatherer
import com.drabenex.xmediator.core.domain.cmp.CmpConsentProvider
import com.drabenex.xmediator.core.domain.cmp.CmpStatusReader
import com.drabenex.xmediator.core.domain.mediation.MediationState
import com.drabenex.xmediator.core.domain.mediation.Mediator
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.HostSupplier
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger
import com.drabenex.xmediator.core.utils.logging.AppLifecycleLogger
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.logging.loggers.LogsApi
import com.drabenex.xmediator.core.utils.logging.service.LoggersFactory
import com.drabenex.xmediator.core.utils.toIdString
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldedor.android.xmediator.core.api.XMediatorAds
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventPayloadFactory
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action.SaveViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.infrastructure.repository.InMemoryEventViewerRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.badge.HealthCheckBadgeNotifier
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.DefaultHealthCheckReportService
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.HealthCheckReportService
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckSettingsRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.service.DefaultHealthCheckService
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer.HealthCheckAnalyzerFactory
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge.DefaultHealthCheckBadgeNotifier
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.DefaultHealthCheckCollector
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository.DataStoreHealthCheckSettingsRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository.InMemoryHealthCheckRepository
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.SelectedNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.GetSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.infrastructure.DataStoreSelectedNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.infrastructure.HybridABTestRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationWaterfallRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.NetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.infrastructure.InMemoryNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.infrastructure.InMemoryPlacementRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.AdapterStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.GestureDetector
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.MediationService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatusService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.DebuggingSuiteRepositoryDefault
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.InMemoryImagesRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.InMemoryMediationRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.OkHttpImageDownloader
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.OneShakeDetector
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.PackageManagerServiceDefault
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.api.DebuggingSuiteInitApi
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.CacheNetworkStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.ReflectionAdapterStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.ReflectionNetworkStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingToolsService
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.infrastructure.DefaultTestingToolsRepository
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.infrastructure.X3MInMemoryNetworkRepository
import com.weldedor.android.xmediator.core.domain.context.ToggleableActivityProvider

import java.lang.ref.WeakReference
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

import okhttp3.JavaNetCookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory


internal object ServiceLocator : Mediator {
    /**
     * Null until the host assigns it, and requireApplication() throws IllegalStateException while
     * it is null. createConsentInfoProvider is the only builder here that reads the field directly
     * and accepts null. Because consentInfoProvider is lazy, the coordinator keeps whatever data
     * store, or null, the field gave at that first read.
     */
    var application: Application? = null
    /**
     * Read through requireAppKey(), which throws UninitializedPropertyAccessException while the
     * key is unset, and tested by hasAppKey(). The following need it: appDetails, the init
     * fallback and CDN fallback caches, waterfallCache and commonParamsInterceptor. The purchases,
     * ad opportunity and app event trackers instead fall back to their placeholder types when it
     * is unset, and since they are lazy they keep that fallback even after the key is set.
     */
    lateinit var appKey: String
    /**
     * Updated by onUserIdChanged each time a user id is reported.
     */
    var userId: String? = null
    var clientVersion: String? = null
    /**
     * Gets this object as its constructor argument, and as a Mediator this object exposes
     * onUserIdChanged.
     */
    val userPropertiesRepository: UserPropertiesManager by lazy { UserPropertiesManager(this) }
    /**
     * Built with a plain Gson instance rather than the gson property, so the custom type adapters
     * registered by createGson do not apply to the stored mapping data.
     */
    val mediationNetworkMappingService: MediationNetworkMappingService by lazy {
        MediationNetworkMappingService(MediationNamesRepository(requireApplication().getXMediatorDataStore(), Gson()))
    }
    /**
     * Must be assigned before currentActivity(), waterfallRequestFactory or createAdViewController
     * is used; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var activityProvider: ToggleableActivityProvider
    val initializationStarted = AtomicBoolean(false)
    val sdkInitializer: Initializer by lazy { SdkInitializer() }

    /**
     * One cookie store for every client built with a JavaNetCookieJar over it. That covers the
     * base client and the two derived from it, the short-timeout client and the network logs
     * client, so clearCookies empties it for all of them at once.
     */
    val cookieManager: CookieManager by lazy { createCookieManager() }
    val baseHttpClient: OkHttpClient by lazy { createBaseHttpClient() }
    val extendedTimeoutHttpClient: OkHttpClient by lazy { createExtendedTimeoutHttpClient() }
    val waterfallHttpClient: OkHttpClient by lazy { createWaterfallHttpClient() }
    /**
     * Built from a fresh builder, not from baseHttpClient, so static config calls get none of the
     * registry interceptors, the network stats listener or the shared cookies.
     */
    val staticConfigHttpClient: OkHttpClient by lazy { createStaticConfigHttpClient() }
    /**
     * Built eagerly when the object is first touched, so it exists before application or appKey is
     * set.
     */
    val adapterRegistry = AdapterVersionCollector()
    val deviceMemoryMonitor: DeviceMemoryMonitor by lazy { createDeviceMemoryMonitor() }
    /**
     * Created eagerly, so it exists before the application is set; memoryMonitor, built later,
     * receives this same instance.
     */
    val memoryRingBuffer = MemorySampleBuffer()
    val memoryMonitor: MemoryMonitor by lazy { MemoryMonitor(requireApplication(), memoryRingBuffer, dispatchers) }
    val cmpStatusReader: CmpStatusReader by lazy { createCmpStatusReader() }
    val getSelectedNetwork: GetSelectedNetwork by lazy { createGetSelectedNetwork() }
    /**
     * Eager and shared: every banner controller built by createBannerAdController receives this
     * one provider.
     */
    val bannerViewProvider = BannerViewProvider(BannerViewFactory())
    /**
     * One instance for the process. The waterfall request factory, network init reporter, banner
     * loaders, app event tracker and initialization coordinator all receive this same object, so
     * they work on the same mediation state.
     */
    val mediationState = MediationState()
    /**
     * The IAB consent state, read from the application's preferences, so it is built on first read,
     * once the application is set.
     */
    val mediationStateProvider: MediationStateProvider by lazy { MediationStateProvider(requireApplication()) }
    val privacySettings: PrivacySettingsRepository by lazy { createPrivacySettingsRepository() }
    val deviceInfoProvider: DeviceInfoProvider by lazy { createDeviceInfoProvider() }
    val deviceData: DeviceDataProvider by lazy { createDeviceDataProvider() }
    val devicePropertiesRepository: DevicePropertiesRepository by lazy { DevicePropertiesRepository(deviceInfoProvider) }
    /**
     * The device section of requests and events (DeviceInfoCollector over the device info providers).
     */
    val deviceInfoCollector: DeviceInfoCollector by lazy { DeviceInfoCollector(deviceIdRepository, ChildConsentSanitizer(consentInfoProvider)) }
    /**
     * The consent requests and events carry: the app's, with the stored IAB signals.
     */
    val consentRepository: EnrichedConsentRepositoryImpl by lazy { EnrichedConsentRepositoryImpl(consentInfoProvider, mediationStateProvider) }
    /**
     * The app status section requests carry.
     */
    val appStatusProvider: AppStatusProvider = AppStatusProvider()
    val imageDownloader: OkHttpImageDownloader by lazy { createImageDownloader() }
    /**
     * Can be replaced at any time, but createMediationCore passes the value current at that call,
     * so a coordinator already built keeps the listener it was given.
     */
    var externalEventListener: ExternalEventListener = NoOpExternalEventListener()
    val impressionsCounter: ImpressionsCounter by lazy { createImpressionsCounter() }
    val circuitBreakerApi: CircuitBreakerApi by lazy { createCircuitBreakerApi() }
    /**
     * The set application's package name; appVersionName and appDetails read it.
     */
    val packageName: String by lazy { appPackageName() }
    /**
     * Once computed it stays cached, so an empty string from a failed lookup is kept for the life
     * of the process.
     */
    val appVersion: String by lazy { appVersionName() }
    val appDetails: ServiceRepository by lazy { createAppDetails() }
    /**
     * Declared as DebugInfoProvider, while createDebugInfoProvider returns a TestDeviceProvider
     * over the SDK data store.
     */
    val debugInfoProvider: DebugInfoProvider by lazy { createDebugInfoProvider() }
    val adStateStorage: AdStateStorage by lazy { createAdStateStorage() }
    val selectedNetworkRepository: SelectedNetworkRepository by lazy { createSelectedNetworkRepository() }
    /**
     * The shared dispatcher set most builders pass along. Some builders construct their own
     * CoroutineDispatchers instead and do not receive this instance: the CMP event hub, the A/B
     * test, mediation and network status services, both status mappers, mainScope and the app
     * lifecycle dispatcher.
     */
    val dispatchers: CoroutineDispatchers by lazy { createDispatchers() }
    val sessionEventsLogger: SessionEventsLogger by lazy { createSessionEventsLogger() }
    val clock: Clock by lazy { createClock() }
    val loadedAdsRegistry: LoadedAdRegistry by lazy { createLoadedAdsRegistry() }
    val adEventsSender: BatchProcessor by lazy { createAdEventsSender() }
    val deviceStateProvider: DeviceStateProvider by lazy { createDeviceStateProvider() }
    val deviceContextProvider: DeviceContextProvider by lazy { createDeviceContextProvider() }
    val loadHistoryStorage: LoadHistoryStorage by lazy { createLoadHistoryStorage() }
    val impressionHistory: ImpressionHistory by lazy { createImpressionHistory() }
    val lastImpressionProvider: LastImpressionProvider by lazy { createLastImpressionProvider() }
    val impressionCountProvider: ImpressionCountProvider by lazy { createImpressionCountProvider() }
    val consentHeadersProvider: ConsentHeadersProvider by lazy { createConsentHeadersProvider() }
    val deviceSignalsCollector: DeviceSignalsCollector by lazy { createDeviceSignalsCollector() }
    /**
     * Unlike backgroundScope, this is built without a SupervisorJob and with its own
     * CoroutineDispatchers; the AdRequestEventsTracker in createMediationCore receives it.
     */
    val mainScope: CoroutineScope by lazy { createMainScope() }
    val adapterSettingsRepository: AdapterSettingsRepository by lazy { createAdapterSettingsRepository() }
    val showAttemptsRegistry: ShowAttemptsRegistry by lazy { createShowAttemptsRegistry() }
    val cmpContextProvider: CmpContextProvider by lazy { createCmpContextProvider() }
    val appOpenContextProvider: AppOpenContextProvider by lazy { createAppOpenContextProvider() }
    val initSignalsBuilder: InitErrorReporter by lazy { createInitSignalsBuilder() }
    val remoteConfigRepository: RemoteConfigRepository by lazy { createRemoteConfigRepository() }
    /**
     * Reads the remote config repository, so it needs the application's data store. The global
     * circuit breaker and the mediation core both use this one manager.
     */
    val circuitBreakerManager: CircuitBreakerManager by lazy { CircuitBreakerManager(remoteConfigRepository) }
    /**
     * The global circuit breaker's state, which the circuit breaker waterfall API reads to serve a
     * cached waterfall while it is open.
     */
    val globalCircuitBreaker: GlobalCircuitBreaker by lazy { GlobalCircuitBreaker(circuitBreakerManager, dispatchers) }
    /**
     * Reads activityProvider and requireApplication() on first read, so both must be set by then.
     * The preload and direct waterfall executors share this factory.
     */
    val waterfallRequestFactory: WaterfallRequestFactory by lazy {
        WaterfallRequestFactory(adapterProvider, dispatchers, requireApplication(), activityProvider, clock, mediationNetworkMappingService, mediationState)
    }
    val adapterProvider: AdapterProvider by lazy { createAdapterProvider() }
    val networkLogsConfigStorage: NetworkLogsConfigStorage by lazy { createNetworkLogsConfigStorage() }
    val networkLogsConfig: NetworkLogsConfig by lazy { createNetworkLogsConfig() }
    val apiResponseStorage: ApiResponseStorage by lazy { createApiResponseStorage() }
    val apiResponseHandler: ApiResponseHandler by lazy { createApiResponseHandler() }
    val recordingInterceptor: RecordingInterceptor by lazy { createRecordingInterceptor() }
    /**
     * Only the init, API and waterfall Retrofit instances convert with this Gson and its two type
     * adapters. The static config, logs and circuit breaker Retrofit instances each create a plain
     * Gson.
     */
    val gson: Gson by lazy { createGson() }
    val commonParamsInterceptor: CommonParamsInterceptor by lazy { createCommonParamsInterceptor() }
    val shortTimeoutHttpClient: OkHttpClient by lazy { createShortTimeoutHttpClient() }
    /**
     * A Unit-valued lazy that guards a single run. createInitRetrofit, createApiRetrofit,
     * createWaterfallRetrofit and createCircuitBreakerApi read it as a bare expression, and the
     * first such read runs registerInterceptors. The static config, logs and network logs Retrofit
     * instances do not read it.
     */
    val interceptorsRegistration: Unit by lazy { registerInterceptors() }
    /**
     * Points at HostSupplier.host as read when it is built; a later change to the host does not
     * reach a Retrofit that is already built.
     */
    val initRetrofit: Retrofit by lazy { createInitRetrofit() }
    val apiRetrofit: Retrofit by lazy { createApiRetrofit() }
    val waterfallRetrofit: Retrofit by lazy { createWaterfallRetrofit() }
    val networkLogsRetrofit: Retrofit by lazy { createNetworkLogsRetrofit() }
    val logsRetrofit: Retrofit by lazy { createLogsRetrofit() }
    /**
     * Proxies created from initRetrofit, so init calls go through the extended-timeout client.
     */
    val initApi: InitializationApi by lazy { createInitApi() }
    val waterfallApi: WaterfallApi by lazy { createWaterfallApi() }
    val eventsApi: EventsApi by lazy { createEventsApi() }
    val adEventsApi: AdEventsApi by lazy { createAdEventsApi() }
    val networkLogsApi: NetworkLogsApi by lazy { createNetworkLogsApi() }
    val debuggingSuiteInitApi: DebuggingSuiteInitApi by lazy { createDebuggingSuiteInitApi() }
    val healthCheckService: DefaultHealthCheckService by lazy { createHealthCheckService() }
    val staticConfigApi: UrlFetcher by lazy { createStaticConfigApi() }
    val staticConfigCache: StaticConfigCache by lazy { createStaticConfigCache() }
    /**
     * Declared as StaticConfigCache but built as a CdnFallbackCache; staticConfigRepository
     * receives it next to the in-memory staticConfigCache.
     */
    val expiringStaticConfigCache: StaticConfigCache by lazy { createExpiringStaticConfigCache() }
    val staticConfigRepository: ConfigRepository by lazy { createStaticConfigRepository() }
    val initResponseCache: InitFallbackCache by lazy { createInitResponseCache() }
    val backgroundScope: CoroutineScope by lazy { createBackgroundScope() }
    /**
     * Combines initResponseCache with staticConfigRepository and runs on backgroundScope; both
     * caches behind it need appKey.
     */
    val initConfigRepository: InitFallbackResolver by lazy { createInitConfigRepository() }
    val circuitBreakerStateTracker: CircuitBreakerStateTracker by lazy { createCircuitBreakerStateTracker() }
    val deviceIdRepository: DeviceIdStore by lazy { createDeviceIdRepository() }
    val initStateStorage: InitStateStorage by lazy { createInitStateStorage() }
    val initService: InitService by lazy { createInitService() }
    val circuitBreakerConfigRepository: CircuitBreakerConfigRepository by lazy { createCircuitBreakerConfigRepository() }
    /**
     * The waterfall answers kept per placement for the circuit breaker, in the waterfall store under
     * the app key; the coordinator clears it and the settings stage prunes it.
     */
    val waterfallCache: WaterfallCache by lazy {
        WaterfallCache(PreferencesDataStore(requireApplication().rawWaterfallDataStore), AllPlacementsEnabled, requireAppKey())
    }
    val networkStatsStorage: NetworkStatsStorage by lazy { createNetworkStatsStorage() }
    val networkStatsRepository: NetworkStatsRepository by lazy { createNetworkStatsRepository() }
    val networkStatsCollector: NetworkStatsCollector by lazy { createNetworkStatsCollector() }
    val adInstanceCache: AdInstanceCache by lazy { createAdInstanceCache() }
    val responseCache: CachedResponseRepository by lazy { createResponseCache() }
    /**
     * Three waterfall service variants. selectWaterfallService forces only the one the toggles
     * choose, so a variant whose toggle is off is not built through the executors.
     */
    val plainWaterfallService: WaterfallService by lazy { createPlainWaterfallService() }
    val circuitBreakerWaterfallService: WaterfallService by lazy { createCircuitBreakerWaterfallService() }
    val globalCircuitBreakerWaterfallService: WaterfallService by lazy { createGlobalCircuitBreakerWaterfallService() }
    val adExpirationTracker: AdExpirationTracker by lazy { createAdExpirationTracker() }
    val segmentationDataSource: SegmentationDataSource by lazy { createSegmentationDataSource() }
    val memoryStatsReader: MemoryStatsReader by lazy { createMemoryStatsReader() }
    val cookieResetHandler: CookieResetHandler by lazy { createCookieResetHandler() }
    val adRepositoryMetrics: AdRepositoryMetrics by lazy { createAdRepositoryMetrics() }
    val sessionStatsSnapshotProvider: SessionStatsSnapshotProvider by lazy { createSessionStatsSnapshotProvider() }
    val statsReportsService: StatsReportsService by lazy { createStatsReportsService() }
    val statsReportsQueue: SdkStateConfigHolder by lazy { createStatsReportsQueue() }
    val adapterFactory: AdapterFactory by lazy { createAdapterFactory() }
    /**
     * The cached instances the instance cache discarded, until an ad's request or impression event
     * reports them.
     */
    val discardedInstancesRepository: DiscardedInstancesRepository by lazy { DiscardedInstancesRepository() }
    /**
     * The tracker is passed as a lambda, so adExpirationTracker is resolved each time the service
     * invokes it, not when the service is built.
     */
    val adExpirationService: LoadableHandler by lazy { AdExpirationService { adExpirationTracker } }
    val requestIdentityProvider: RequestIdentityProvider by lazy { createRequestIdentityProvider() }
    val appLifecycleDispatcher: EventTracker by lazy { createAppLifecycleDispatcher() }
    val adSimulationWaterfallRepository: AdSimulationWaterfallRepository by lazy { createAdSimulationWaterfallRepository() }
    val preloadWaterfallExecutor: PreloadWaterfallExecutor by lazy { createPreloadWaterfallExecutor() }
    val directWaterfallExecutor: DirectWaterfallExecutor by lazy { createDirectWaterfallExecutor() }
    val directLoadSessionFactory: DirectLoadSessionFactory by lazy { createDirectLoadSessionFactory() }
    val preloadSessionFactory: PreloadSessionFactory by lazy { createPreloadSessionFactory() }
    /**
     * Declared as ConsentProvider but built as a CmpConsentProvider over the application. Consent
     * headers, the common params interceptors and the health check analyzers receive it.
     */
    val consentProvider: ConsentProvider by lazy { createConsentProvider() }
    /**
     * Built by createConsentInfoProvider, the one builder that tolerates an unset application.
     */
    val consentInfoProvider: ConsentInfoProvider by lazy { createConsentInfoProvider() }
    val cmpEventHub: CmpEventHub by lazy { createCmpEventHub() }
    val consentGatherer: ConsentGatherer by lazy { createConsentGatherer() }
    val adLoadListener: AdLoadListener by lazy { createAdLoadListener() }
    val adRepositoryFactory: AdRepositoryFactory by lazy { createAdRepositoryFactory() }
    val adProvider: MediationFilter by lazy { createAdProvider() }
    val preloadManager: AdUnitRegistry by lazy { createPreloadManager() }
    val adLoaderFactory: AdLoaderFactory by lazy { createAdLoaderFactory() }
    /**
     * Obtained from SessionStatsDatabase.getInstance, so the purchases, impressions and sessions
     * repositories here all take their DAOs from this one database.
     */
    val sessionStatsDatabase: SessionStatsDatabase by lazy { createSessionStatsDatabase() }
    val sessionStatsLocalDataSource: SessionStatsRepository by lazy { createSessionStatsLocalDataSource() }
    val sessionStatsCache: SessionStatsCache by lazy { createSessionStatsCache() }
    val behavioralStatsReporter: BehavioralStatsReporter by lazy { createBehavioralStatsReporter() }
    val sessionStatsTracker: SessionStatsTracker by lazy { createSessionStatsTracker() }
    val adSessionStatsRecorder: AdSessionStatsRecorder by lazy { createAdSessionStatsRecorder() }
    val sessionManager: SessionManager by lazy { createSessionManager() }
    val initStateHolder: InitStateHolder by lazy { createInitStateHolder() }
    val x3mNetworkRepository: X3MNetworkRepository by lazy { createX3MNetworkRepository() }
    val networkRepository: NetworkRepository by lazy { createNetworkRepository() }
    val abTestRepository: ABTestRepository by lazy { createABTestRepository() }
    /**
     * Eager in-memory store that mediationService reads.
     */
    val mediationRepository = InMemoryMediationRepository()
    val gestureDetector: GestureDetector by lazy { createGestureDetector() }
    val foregroundStateProvider: ForegroundStateProvider by lazy { createForegroundStateProvider() }
    val foregroundStateTracker: ForegroundStateTracker by lazy { createForegroundStateTracker() }
    val packageManagerService: PackageManagerServiceDefault by lazy { createPackageManagerService() }
    val placementRepository: PlacementRepository by lazy { createPlacementRepository() }
    val debuggingSuiteRepository: DebuggingSuiteRepository by lazy { createDebuggingSuiteRepository() }
    val eventViewerRepository: InMemoryEventViewerRepository by lazy { createEventViewerRepository() }
    val healthCheckGateResolver: HealthCheckGateResolver by lazy { createHealthCheckGateResolver() }
    val healthCheckRepository: HealthCheckRepository by lazy { createHealthCheckRepository() }
    val healthCheckSettingsRepository: HealthCheckSettingsRepository by lazy { createHealthCheckSettingsRepository() }
    val loggersFactory: LoggersFactory by lazy { createLoggersFactory() }
    val healthCheckReportService: HealthCheckReportService by lazy { createHealthCheckReportService() }
    val healthCheckBadgeNotifier: HealthCheckBadgeNotifier by lazy { createHealthCheckBadgeNotifier() }
    val healthCheckCollector: HealthCheckCollector by lazy { createHealthCheckCollector() }
    val logsApi: LogsApi by lazy { createLogsApi() }
    val testingToolsService: TestingToolsService by lazy { createTestingToolsService() }
    val adapterStatusMapperService: AdapterStatusMapperService by lazy { createAdapterStatusMapperService() }
    val networkStatusService: NetworkStatusService by lazy { createNetworkStatusService() }
    val mediationService: MediationService by lazy { createMediationService() }
    val abTestService: ABTestService by lazy { createABTestService() }
    val userDataRepository: UserDataRepository by lazy { createUserDataRepository() }
    val privacyFlags: PrivacyFlags by lazy { createPrivacyFlags() }
    val loadRetryPolicy: LoadRetryPolicy by lazy { createLoadRetryPolicy() }
    val adTraceLogger: AdTraceLogger by lazy { createAdTraceLogger() }
    val showStateRegistry: ShowStateRegistry by lazy { createShowStateRegistry() }
    /**
     * The capping chain: adCappingChecker evaluates through cappingEvaluator, which reads
     * cappingStateRepository. That repository is built over cappingRuleSet with its four rules and
     * over cappingEventsRecorder.
     */
    val adCappingChecker: BlockingRulesEngine by lazy { createAdCappingChecker() }
    val cappingTimeProvider: CappingTimeProvider by lazy { createCappingTimeProvider() }
    val cappingEvaluator: RuleEvaluator by lazy { createCappingEvaluator() }
    val cappingEventsRecorder: CappingEventsRecorder by lazy { createCappingEventsRecorder() }
    val cappingStateRepository: AdPartnerLoader by lazy { createCappingStateRepository() }
    val cappingRuleSet: CappingRuleSet by lazy { createCappingRuleSet() }
    val placementCappingRule: CappingRule by lazy { createPlacementCappingRule() }
    val adTypeCappingRule: CappingRule by lazy { createAdTypeCappingRule() }
    /**
     * Declared as EventProcessor. createSessionCappingRule returns a PurchaseMetricsProcessor over
     * purchasesTracker, and that object fills the session slot of cappingRuleSet.
     */
    val sessionCappingRule: EventProcessor by lazy { createSessionCappingRule() }
    val globalCappingRule: CappingRule by lazy { createGlobalCappingRule() }
    /**
     * Declared as SdkEventFactory. Its builder forces sessionManager, userDataRepository,
     * deviceInfoCollector, appDetails and adapterFactory, so appKey and the application must be
     * set first.
     */
    val eventsReporter: SdkEventFactory by lazy { createEventsReporter() }
    val networkStatusMapperService: NetworkStatusMapperService by lazy { createNetworkStatusMapperService() }
    val requestContextFactory: RequestContextFactory by lazy { createRequestContextFactory() }
    val appEventTracker: AppEventHandler by lazy { createAppEventTracker() }
    val purchasesRepository: PurchasesRepository by lazy { createPurchasesRepository() }
    val purchasesTracker: PurchasesTracker by lazy { createPurchasesTracker() }
    val purchasesRemoteDataSource: PurchaseNotifier2 by lazy { createPurchasesRemoteDataSource() }
    val purchasesService: PurchaseNotifier by lazy { createPurchasesService() }
    val adOpportunityTracker: AdOpportunityEventHandler by lazy { createAdOpportunityTracker() }
    val impressionsLocalDataSource: ImpressionRepository by lazy { createImpressionsLocalDataSource() }
    /**
     * Chooses ImpressionTracker2 or ZeroValueDefaults by toggle at first read. impressionsCounter,
     * the capping service and the ad session stats recorder share the result.
     */
    val impressionsRepository: SegmentationStore by lazy { createImpressionsRepository() }
    val cappingService: AsyncResolver by lazy { createCappingService() }
    val cappingManager: CappingManager by lazy { createCappingManager() }
    val adStateRepository: AdStateRepository by lazy { createAdStateRepository() }
    val networkInitReportFactory: NetworkInitReportFactory by lazy { createNetworkInitReportFactory() }
    val networkInitReporter: NetworkInitReporter by lazy { createNetworkInitReporter() }

    /**
     * Looks up the installed package's versionName with flags 0. Any exception from the lookup,
     * including the one from an unset application, returns an empty string, and a null versionName
     * also becomes empty.
     */
    fun appVersionName(): String {
        val versionName = try {
            requireApplication().packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            return ""
        }
        return versionName ?: ""
    }

    /**
     * Returns the same cookieManager instance the shared clients use, building it if needed.
     */
    fun sharedCookieManager(): CookieManager {
        return cookieManager
    }

    fun createPlacementCappingRule(): PlacementCappingRule {
        return PlacementCappingRule()
    }

    /**
     * Returns null below API level 30, so callers must handle a missing reporter.
     */
    fun createAppExitInfoProvider(): AppExitReporter? {
        if (Build.VERSION.SDK_INT >= 30) {
            return AppExitReporter(requireApplication())
        }
        return null
    }

    /**
     * Forces debuggingSuiteRepository and networkStatusService. The debugging suite repository
     * builds its init API on apiRetrofit, so this needs appKey.
     */
    fun createGetSelectedNetwork(): GetSelectedNetwork {
        return GetSelectedNetwork(debuggingSuiteRepository, selectedNetworkRepository, networkStatusService)
    }

    /**
     * The scope has no SupervisorJob, so a failed child cancels the whole scope. Reading
     * dispatchers.defaultDispatcher.value here forces the shared dispatchers.
     */
    fun createNetworkInitReporter(): NetworkInitReporter {
        return NetworkInitReporter(
            networkInitReportFactory,
            mediationState,
            CoroutineScope(dispatchers.defaultDispatcher.value),
        )
    }

    /**
     * Of the clients built in this object, this is the only one that adds InterceptorRegistry
     * directly. The extended-timeout and waterfall clients are built from baseHttpClient.newBuilder(), so
     * the first read of either one also builds this client. That in turn forces
     * networkStatsCollector and cookieManager.
     */
    fun createBaseHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The registry is added as one interceptor object. registerInterceptors fills that same
        // registry, and the host-based Retrofit builders force that registration before they use
        // this client.
        builder.interceptors().add(InterceptorRegistry.instance)
        // Reports this client's call events to networkStatsCollector; building it forces the stats
        // repository and its in-memory storage.
        val listener = NetworkStatsEventListener(networkStatsCollector)
        builder.eventListener(listener)
        // Cookies pass through JavaNetCookieJar into the shared cookieManager, so clearCookies
        // also affects this client and every client derived from it with newBuilder().
        builder.cookieJar(JavaNetCookieJar(cookieManager))
        return builder.build()
    }

    fun createNetworkStatsCollector(): NetworkStatsCollector {
        return NetworkStatsCollector(networkStatsRepository, dispatchers)
    }

    fun createAdTypeCappingRule(): AdTypeCappingRule {
        return AdTypeCappingRule()
    }

    /**
     * Each reporter gets its own UuidGenerator and BannerStatsBuilder, while its other
     * dependencies are the shared lazies.
     */
    fun createEventsReporter(): SdkEventFactory {
        return SdkEventFactory(
            UuidGenerator(),
            sessionManager,
            userPropertiesRepository,
            consentRepository,
            BannerStatsBuilder(adapterFactory),
            userDataRepository,
            deviceInfoCollector,
            appDetails,
        )
    }

    /**
     * Needs sessionManager, so building it also builds the session manager and its id generator.
     */
    fun createUserDataRepository(): UserDataRepository {
        return UserDataRepository(clock, requireApplication().getXMediatorDataStore(), sessionManager, dispatchers)
    }

    fun createDebugInfoProvider(): TestDeviceProvider {
        return TestDeviceProvider(requireApplication().getXMediatorDataStore())
    }

    fun createEventsApi(): EventsApi {
        return apiRetrofit.create(EventsApi::class.java)
    }

    /**
     * Passes appKey as a value at build time, so the shared interceptor keeps the key that was set
     * when it was first built.
     */
    fun createCommonParamsInterceptor(): CommonParamsInterceptor {
        return CommonParamsInterceptor(
            requireAppKey(),
            deviceIdRepository,
            mediationStateProvider,
            consentProvider,
            sessionManager,
            cookieManager,
        )
    }

    /**
     * The two lambdas defer isLoomitScope() and the toggle read to the handler's own calls, so
     * building the handler does not build the debugging suite repository.
     */
    fun createDebugActionsHandler(): DebugActionsHandler {
        return DebugActionsHandler({ isLoomitScope() }, { isAdRepositoryEagerSimplifiedLoad() })
    }

    /**
     * The batch setting is the value that AdConfigDefaults.configHolder.batch holds when the
     * sender is first built.
     */
    fun createAdEventsSender(): BatchProcessor {
        return EventBatchProcessor(
            AdConfigDefaults.configHolder.batch,
            BatchFactory(eventsApi, apiResponseHandler),
            appDetails,
            dispatchers,
            behavioralStatsReporter,
        )
    }

    /**
     * Both lambdas are evaluated on each call.
     */
    fun createHealthCheckBadgeNotifier(): DefaultHealthCheckBadgeNotifier {
        return DefaultHealthCheckBadgeNotifier(
            isLoomitScope = { isLoomitScope() },
            settingsRepository = healthCheckSettingsRepository,
            topActivityProvider = { currentActivity() },
        )
    }

    /**
     * Same check as hasAppKey().
     */
    fun isAppKeyAvailable(): Boolean {
        return hasAppKey()
    }

    /**
     * When the toggle is off, a NoOpBehavioralStatsReporter is cached, and the session stats
     * tracker, purchases tracker and database are not built by this method.
     */
    fun createBehavioralStatsReporter(): BehavioralStatsReporter {
        if (XMediatorToggles.isBehavioralStatsReportEnabled) {
            return DefaultBehavioralStatsReporter(
                sessionStatsTracker,
                purchasesTracker,
                sessionStatsCache,
                dispatchers,
                clock,
                sessionManager,
                sessionStatsLocalDataSource,
            )
        }
        return NoOpBehavioralStatsReporter()
    }

    /**
     * Forces debuggingSuiteRepository, whose builder reads the debugging suite init API,
     * apiRetrofit and the shared interceptors, so the first call needs appKey and the application.
     */
    fun isLoomitScope(): Boolean {
        return debuggingSuiteRepository.isLoomitScope()
    }

    /**
     * Uses a SupervisorJob scope over a fresh CoroutineDispatchers, so one failing child coroutine
     * does not cancel the others. It receives the purchases, ad opportunity and app event
     * trackers.
     */
    fun createAppLifecycleDispatcher(): EventTracker {
        return EventDispatcher(
            CoroutineScope(SupervisorJob() + CoroutineDispatchers().defaultDispatcher.value),
            purchasesTracker,
            adOpportunityTracker,
            appEventTracker,
        )
    }

    /**
     * The user properties store reports each stored user id here.
     */
    override fun onUserIdChanged(userId: String?) {
        this.userId = userId
    }

    fun appPackageName(): String {
        return requireApplication().packageName
    }

    /**
     * Delegates to activityProvider, which must already be assigned.
     */
    fun currentActivity(): Activity? {
        return activityProvider.provide()
    }

    /**
     * Both the toggle and appKey must be in place at first read; otherwise the
     * PurchaseSegmentationTracker fallback is cached for the process.
     */
    fun createPurchasesTracker(): PurchasesTracker {
        if (XMediatorToggles.isPurchasesSegmentationEnabled && hasAppKey()) {
            return PurchaseTrackerImpl(purchasesRepository, purchasesService, sessionManager, UuidGenerator(), SystemClock2())
        }
        return PurchaseSegmentationTracker()
    }

    fun createResponseCache(): CachedResponseRepository {
        return CachedResponseRepository()
    }

    /**
     * Collects the health check gate, repository, report service, badge notifier and analyzers;
     * the analyzer factory forces the consent provider.
     */
    fun createHealthCheckCollector(): DefaultHealthCheckCollector {
        return DefaultHealthCheckCollector(
            healthCheckGateResolver,
            clock,
            HealthCheckAnalyzerFactory(consentProvider),
            healthCheckRepository,
            healthCheckReportService,
            healthCheckBadgeNotifier,
            requireApplication(),
        )
    }

    /**
     * The SdkStateCollector is built here only once, because the lazy property calls this method
     * only on its first read.
     */
    fun createPurchasesService(): PurchaseNotifier {
        val eventFactory = SdkStateCollector(
            sessionManager,
            appDetails,
            deviceInfoCollector,
            userPropertiesRepository,
            userDataRepository,
            consentRepository,
        )
        return PurchaseNotifier(purchasesRepository, purchasesRemoteDataSource, eventFactory)
    }

    /**
     * AdapterInstanceFactory receives the shared session events logger, device data and loaded ads
     * registry, so adapter instances and ad controllers share one loaded ads registry.
     */
    fun createAdapterProvider(): AdapterProvider {
        return AdapterProvider(
            AdapterLoader(),
            AdapterInstanceFactory(dispatchers, sessionEventsLogger, deviceData, loadedAdsRegistry, mediationStateProvider),
        )
    }

    fun createHealthCheckGateResolver(): HealthCheckGateResolver {
        return HealthCheckGateResolver(healthCheckRepository)
    }

    /**
     * Uses the purchases DAO of the shared session stats database.
     */
    fun createPurchasesRepository(): PurchasesRepository {
        return PurchasesRepository(sessionStatsDatabase.purchasesDao())
    }

    /**
     * Capping is on only when the toggle was on at first read. Otherwise CappingDisabledLogger is
     * cached, and the capping manager and rule set are not built through this path.
     */
    fun createCappingService(): AsyncResolver {
        if (XMediatorToggles.isCappingEnabled) {
            return DefaultCappingService(cappingManager, cappingTimeProvider, impressionsRepository)
        }
        return CappingDisabledLogger()
    }

    fun createHealthCheckReportService(): DefaultHealthCheckReportService {
        return DefaultHealthCheckReportService(clock)
    }

    fun createSegmentationDataSource(): PurchasesSegmentationDataSource {
        return PurchasesSegmentationDataSource(purchasesTracker)
    }

    /**
     * Returns the CappingTimeProvider object itself, so every holder shares it.
     */
    fun createCappingTimeProvider(): CappingTimeProvider {
        return CappingTimeProvider
    }

    fun createHealthCheckRepository(): InMemoryHealthCheckRepository {
        return InMemoryHealthCheckRepository()
    }

    fun createLoadHistoryStorage(): DataStoreLoadHistoryStorage {
        return DataStoreLoadHistoryStorage(requireApplication().getXMediatorDataStore())
    }

    /**
     * Static config calls use their own client with a plain Gson. They skip the interceptor
     * registration that the host-based Retrofit builders force.
     */
    fun createStaticConfigApi(): UrlFetcher {
        val builder = Retrofit.Builder()
        builder.baseUrl("https://static-config.example/")
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        builder.client(staticConfigHttpClient)
        return builder.build().create(UrlFetcher::class.java)
    }

    fun createHealthCheckService(): DefaultHealthCheckService {
        return DefaultHealthCheckService(healthCheckRepository, healthCheckGateResolver, healthCheckSettingsRepository)
    }

    fun createInitRetrofit(): Retrofit {
        // Shared interceptors must be registered before any client is used.
        interceptorsRegistration
        val builder = Retrofit.Builder()
        // The base URL comes from HostSupplier.host when the Retrofit is first built.
        builder.baseUrl(HostSupplier.host)
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(extendedTimeoutHttpClient)
        return builder.build()
    }

    /**
     * The in-memory cache the static config repository reads first.
     */
    fun createStaticConfigCache(): RequestStateHolder {
        return RequestStateHolder()
    }

    fun createHealthCheckSettingsRepository(): DataStoreHealthCheckSettingsRepository {
        return DataStoreHealthCheckSettingsRepository(requireApplication().getXMediatorDataStore())
    }

    /**
     * Builds the Retrofit for the network logs uploader. It has its own client and a local
     * RecordingInterceptor instead of the shared recordingInterceptor. The shared one is built
     * over networkLogsApi, which reads this Retrofit, so reusing it here would make these lazies
     * read back into each other. Responses are converted with kotlinx.serialization JSON instead
     * of Gson.
     */
    fun createNetworkLogsRetrofit(): Retrofit {
        val builder = Retrofit.Builder()
        builder.baseUrl(HostSupplier.host)
        val json = Json.Default
        val mediaType = "application/json; charset=utf-8".toMediaType()
        builder.addConverterFactory(json.asConverterFactory(mediaType))
        val clientBuilder = OkHttpClient.Builder()
        val interceptors = clientBuilder.interceptors()
        interceptors.add(RecordingInterceptor(LocalNetworkLogsRecorder(networkLogsConfig)))
        // A second CommonParamsInterceptor, separate from the shared one but built with the same
        // arguments, so this client also needs appKey.
        interceptors.add(
            CommonParamsInterceptor(
                requireAppKey(),
                deviceIdRepository,
                mediationStateProvider,
                consentProvider,
                sessionManager,
                cookieManager,
            ),
        )
        interceptors.add(HeadersInterceptor())
        clientBuilder.cookieJar(JavaNetCookieJar(cookieManager))
        builder.client(clientBuilder.build())
        return builder.build()
    }

    /**
     * The session capping slot holds a PurchaseMetricsProcessor over purchasesTracker.
     */
    fun createSessionCappingRule(): PurchaseMetricsProcessor {
        return PurchaseMetricsProcessor(purchasesTracker)
    }

    fun createNetworkLogsConfig(): NetworkLogsConfig {
        return NetworkLogsConfig(networkLogsConfigStorage)
    }

    /**
     * Used by logsApi. The short-timeout client carries only the common params interceptor and the
     * shared cookies, not the registry interceptors.
     */
    fun createLogsRetrofit(): Retrofit {
        val builder = Retrofit.Builder()
        builder.baseUrl(HostSupplier.host)
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        builder.client(shortTimeoutHttpClient)
        return builder.build()
    }

    /**
     * Needs appKey both directly and through the CDN fallback cache it reads.
     */
    fun createStaticConfigRepository(): ConfigRepository {
        return ConfigRepository(
            staticConfigApi,
            requireAppKey(),
            JsonResponseMapper(),
            staticConfigCache,
            expiringStaticConfigCache,
            clock,
        )
    }

    /**
     * Forcing this builds the whole network logs stack: the config, the uploader, networkLogsApi
     * and its Retrofit.
     */
    fun createRecordingInterceptor(): RecordingInterceptor {
        return RecordingInterceptor(
            RemoteNetworkLogsRecorder(networkLogsConfig, NetworkLogsUploader(networkLogsApi), dispatchers),
        )
    }

    fun createWaterfallRetrofit(): Retrofit {
        interceptorsRegistration
        val builder = Retrofit.Builder()
        builder.baseUrl(HostSupplier.host)
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(waterfallHttpClient)
        return builder.build()
    }

    /**
     * A call timeout bounds the whole call, from connecting through reading the body, to 5
     * seconds.
     */
    fun createStaticConfigHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.callTimeout(5L, TimeUnit.SECONDS)
        return builder.build()
    }

    fun createNetworkLogsConfigStorage(): NetworkLogsConfigStorage {
        return NetworkLogsConfigStorage(requireApplication().getXMediatorDataStore())
    }

    /**
     * The general API Retrofit over baseHttpClient, which sets no call timeout. Events, ad events,
     * purchases and the debugging suite init API are created from it.
     */
    fun createApiRetrofit(): Retrofit {
        interceptorsRegistration
        val builder = Retrofit.Builder()
        builder.baseUrl(HostSupplier.host)
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(baseHttpClient)
        return builder.build()
    }

    fun createPrivacyFlags(): DefaultPrivacyFlags {
        return DefaultPrivacyFlags(privacySettings)
    }

    /**
     * A fresh default OkHttpClient, so image downloads bypass the shared interceptors, network
     * stats and cookie store.
     */
    fun createImageDownloader(): OkHttpImageDownloader {
        return OkHttpImageDownloader(OkHttpClient(), InMemoryImagesRepository)
    }

    fun createCappingEvaluator(): RuleEvaluator {
        return RuleEvaluator(cappingStateRepository)
    }

    fun createNetworkStatsRepository(): NetworkStatsRepository {
        return NetworkStatsRepository(networkStatsStorage)
    }

    fun createImpressionsLocalDataSource(): ImpressionRepository {
        return ImpressionRepository(sessionStatsDatabase.impressionDao())
    }

    fun createImpressionHistory(): ImpressionHistory {
        return ImpressionHistory()
    }

    /**
     * CookieStore.removeAll returns true only if the store changed, so an already empty store
     * gives false.
     */
    fun clearCookies(): Boolean {
        return cookieManager.cookieStore.removeAll()
    }

    /**
     * When the toggle is off, ZeroValueDefaults stands in and no impressions database access is
     * set up.
     */
    fun createImpressionsRepository(): SegmentationStore {
        if (XMediatorToggles.isImpressionDatabaseEventsEnabled) {
            return ImpressionTracker2(impressionsLocalDataSource, SystemClock2(), sessionManager)
        }
        return ZeroValueDefaults()
    }

    /**
     * The init error reporter: each report gets an id and time from the signals collector and is
     * written by the error report store.
     */
    fun createInitSignalsBuilder(): InitErrorReporter {
        val signalsCollector = deviceSignalsCollector
        return InitErrorReporter(signalsCollector, ErrorReportStore(requireApplication(), clock))
    }

    fun createRemoteConfigRepository(): RemoteConfigRepository {
        return RemoteConfigRepository(requireApplication().getXMediatorDataStore())
    }

    fun createConsentProvider(): CmpConsentProvider {
        return CmpConsentProvider(requireApplication())
    }

    fun createConsentInfoProvider(): ConsentInfoProvider {
        // Before the SDK has an application there is nowhere to keep the child-directed flag.
        return ConsentCoordinator(application?.getXMediatorDataStore())
    }

    /**
     * Gets its own CoroutineDispatchers rather than the shared dispatchers.
     */
    fun createCmpEventHub(): CmpEventHub {
        return CmpEventHub(CoroutineDispatchers())
    }

    fun createConsentGatherer(): ConsentGatherer {
        return ConsentGatherer(consentInfoProvider, cmpEventHub)
    }

    fun createImpressionsCounter(): ImpressionsCounter {
        return ImpressionsCounter(impressionsRepository)
    }

    fun createStatsReportsQueue(): SdkStateConfigHolder {
        return SdkStateConfigHolder()
    }

    fun createDeviceDataProvider(): DeviceDataProvider {
        return DeviceDataProvider(privacySettings, deviceInfoProvider)
    }

    /**
     * Uses its own data store, separate from getXMediatorDataStore(), and entries are scoped by appKey.
     */
    fun createExpiringStaticConfigCache(): CdnFallbackCache {
        val application = requireApplication()
        return CdnFallbackCache(PreferencesDataStore(application.rawCdnFallbackDataStore), requireAppKey())
    }

    /**
     * The first read forces adRepositoryMetrics, the session stats snapshot provider, the events
     * reporter and the ad events sender, and between them these need appKey. The emitter runs on
     * its own SupervisorJob scope over the default dispatcher.
     */
    fun createStatsReportsService(): SdkStateEmitter {
        val metrics = adRepositoryMetrics
        val snapshotProvider = sessionStatsSnapshotProvider
        val reporter = eventsReporter
        val sender = adEventsSender
        val scope = CoroutineScope(SupervisorJob() + dispatchers.defaultDispatcher.value)
        return SdkStateEmitter(metrics, snapshotProvider, reporter, sender, scope)
    }

    fun createCmpStatusReader(): CmpStatusReader {
        return CmpStatusReader(dispatchers)
    }

    /**
     * A shared supervisor scope over the default dispatcher. The init fallback resolver runs on
     * it, and a failed child does not cancel its siblings.
     */
    fun createBackgroundScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatchers.defaultDispatcher.value)
    }

    fun createSessionStatsCache(): InMemorySessionStatsCache {
        return InMemorySessionStatsCache()
    }

    fun createGlobalCappingRule(): GlobalCappingRule {
        return GlobalCappingRule()
    }

    fun createInitConfigRepository(): InitFallbackResolver {
        return InitFallbackResolver(initResponseCache, staticConfigRepository, clock, backgroundScope, dispatchers)
    }

    fun createAdStateStorage(): DataStoreAdStateStorage {
        return DataStoreAdStateStorage(requireApplication().getXMediatorDataStore(), Gson())
    }

    fun createNetworkStatsStorage(): InMemoryNetworkStatsStorage {
        return InMemoryNetworkStatsStorage()
    }

    /**
     * newBuilder() copies the base client's interceptors, event listener and cookie jar, so this
     * client differs only by its 10-second call timeout.
     */
    fun createExtendedTimeoutHttpClient(): OkHttpClient {
        val builder = baseHttpClient.newBuilder()
        builder.callTimeout(10L, TimeUnit.SECONDS)
        return builder.build()
    }

    fun createSessionStatsSnapshotProvider(): DefaultSessionStatsSnapshotProvider {
        return DefaultSessionStatsSnapshotProvider(sessionStatsTracker)
    }

    fun createDeviceInfoProvider(): DeviceInfoProvider {
        return DeviceInfoProvider(requireApplication())
    }

    fun createInitApi(): InitializationApi {
        return initRetrofit.create(InitializationApi::class.java)
    }

    /**
     * When the toggle is on, the tracker runs on an unconfined SupervisorJob scope, and the
     * ScopedTaskRunner shares that scope. When it is off, the no-op tracker is cached and the
     * session stats database is not opened here.
     */
    fun createSessionStatsTracker(): SessionStatsTracker {
        if (XMediatorToggles.isSegmentationSessionStatsEnabled) {
            val scope = CoroutineScope(SupervisorJob() + dispatchers.unconfinedDispatcher.value)
            return DefaultSessionStatsTracker(
                scope,
                SerialTaskQueue(),
                ScopedTaskRunner(scope, dispatchers),
                sessionManager,
                sessionStatsLocalDataSource,
                sessionStatsCache,
                dispatchers,
            )
        }
        return NoOpSessionStatsTracker()
    }

    /**
     * Builds an initialization coordinator. The activity is held only through a WeakReference, so
     * the coordinator does not keep it alive, and the application comes from the activity rather
     * than from the application field. The call forces a large part of the graph, including
     * appDetails, deviceInfoCollector and waterfallCache, so appKey and the application field must
     * both be set first. Each call builds a new coordinator, ConsentStateBuilder and
     * AdRequestEventsTracker, while the lazies it reads are shared.
     */
    fun createMediationCore(activity: Activity, isTest: Boolean, isVerbose: Boolean): InitializationCoordinator {
        val application = activity.application
        val reference = WeakReference(activity)
        return InitializationCoordinator(
            sessionManager,
            dispatchers,
            ConsentStateBuilder(
                isTest,
                isVerbose,
                appDetails,
                deviceInfoCollector,
                appStatusProvider,
                consentRepository,
                userPropertiesRepository,
                sessionManager,
                userDataRepository,
                behavioralStatsReporter,
                abTestService,
            ),
            adapterProvider,
            initService,
            initStateHolder,
            application,
            reference,
            clock,
            sessionEventsLogger,
            mediationStateProvider,
            cmpContextProvider,
            appOpenContextProvider,
            AdRequestEventsTracker(
                mainScope,
                deviceStateProvider,
                deviceContextProvider,
                consentHeadersProvider,
                adEventsApi,
                appDetails,
                mediationStateProvider,
                sessionManager,
                consentProvider,
                adLoadListener,
                isTest,
                isVerbose,
                deviceData,
                userDataRepository,
                apiResponseHandler,
            ),
            AppLifecycleLogger(),
            privacySettings,
            remoteConfigRepository,
            circuitBreakerManager,
            waterfallCache,
            deviceIdRepository,
            debuggingSuiteRepository,
            appDetails,
            debugInfoProvider,
            gestureDetector,
            application.getXMediatorDataStore(),
            userDataRepository,
            adapterSettingsRepository,
            initSignalsBuilder,
            PreloadController(PreloadManagerAdapter(preloadManager)),
            sessionStatsTracker,
            behavioralStatsReporter,
            externalEventListener,
            mediationState,
            purchasesTracker,
            showAttemptsRegistry,
            cappingService,
            adStateRepository,
            networkInitReporter,
            healthCheckCollector,
            healthCheckGateResolver,
            AdRepositoryInitializer(preloadManager),
            adRepositoryMetrics,
            foregroundStateTracker,
            sessionStatsSnapshotProvider,
            statsReportsService,
            statsReportsQueue,
            AdAutoLoader(
                { isInitialized() },
                { loadInterstitial(it) },
                { loadRewarded(it) },
                { loadAppOpen(it) },
            ),
        )
    }

    /**
     * DefaultConnectivityGate is passed as an object reference, as in the waterfall services and
     * the ad repository factory.
     */
    fun createInitService(): InitService {
        return InitService(initApi, initConfigRepository, initSignalsBuilder, apiResponseHandler, DefaultConnectivityGate)
    }

    fun createSessionStatsDatabase(): SessionStatsDatabase {
        return SessionStatsDatabase.getInstance(requireApplication())
    }

    fun createABTestService(): ABTestService {
        return ABTestService(abTestRepository, CoroutineDispatchers())
    }

    /**
     * ACCEPT_ALL stores every cookie a response sets, not only those from the request's own host.
     */
    fun createCookieManager(): CookieManager {
        val manager = CookieManager()
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        return manager
    }

    fun createInitStateHolder(): DefaultInitStateHolder {
        return DefaultInitStateHolder()
    }

    fun createSessionStatsLocalDataSource(): SessionStatsRepository {
        return SessionStatsRepository(sessionStatsDatabase.sessionsDao())
    }

    fun createAdapterFactory(): AdapterFactory {
        return AdapterFactory(adExpirationService, adRepositoryMetrics)
    }

    fun createDispatchers(): CoroutineDispatchers {
        return CoroutineDispatchers()
    }

    fun createAdProvider(): MediationFilter {
        return MediationFilter()
    }

    fun createSessionManager(): SessionManager {
        return SessionManager(SessionIdGenerator(UuidGenerator()), dispatchers)
    }

    fun createAdExpirationTracker(): AdExpirationTracker {
        if (XMediatorToggles.isAdExpirationEventEnabled) {
            return ExpirationTracker(adEventsSender, eventsReporter, sessionEventsLogger, dispatchers)
        }
        return NoOpAdExpirationTracker
    }

    fun createCmpContextProvider(): CmpContextProvider {
        val stateProvider = deviceStateProvider
        val signalsCollector = deviceSignalsCollector
        val signalsBuilder = CmpSignalsBuilder(signalsCollector, stateProvider)
        return CmpContextProvider(signalsBuilder, lastImpressionProvider, impressionCountProvider)
    }

    /**
     * Uses the lateinit isInitialized check, so it never throws. It becomes true once appKey is
     * assigned and stays true.
     */
    fun hasAppKey(): Boolean {
        return ::appKey.isInitialized
    }

    /**
     * Uses the extended-timeout client after forcing interceptor registration, but converts with a
     * plain Gson, not the gson property.
     */
    fun createCircuitBreakerApi(): CircuitBreakerApi {
        interceptorsRegistration
        val builder = Retrofit.Builder()
        builder.baseUrl(HostSupplier.host)
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        builder.client(extendedTimeoutHttpClient)
        return builder.build().create(CircuitBreakerApi::class.java)
    }

    fun createAdInstanceCache(): AdInstanceCache {
        return AdInstanceCache()
    }

    fun isAdRepositoryEagerSimplifiedLoad(): Boolean {
        return XMediatorToggles.adRepositoryEagerSimplifiedLoad
    }

    fun isInitialized(): Boolean {
        // The cast holds because createInitStateHolder builds a DefaultInitStateHolder; a
        // different holder type there would throw ClassCastException.
        val state = (initStateHolder as DefaultInitStateHolder).state
        val result = state.result
        // The checks run in order. Not started wins even if a result exists. No result and no
        // error means in progress. A result means completed even if an error is also set. An error
        // alone means failed. For example, started with a null result and an error set gives
        // failed, so the method returns false.
        val status = if (!state.started.get()) {
            InitStatusNotStarted
        } else if (result == null && state.error == null) {
            InitStatusInProgress
        } else if (result != null) {
            InitStatusCompleted(result.response)
        } else {
            InitStatusFailed
        }
        val initialized = status is InitStatusCompleted
        XMediatorLogger.debug(Category.core) { initializedMessage(initialized) }
        return initialized
    }

    fun createCircuitBreakerConfigRepository(): RemoteCircuitBreakerConfigRepository {
        return RemoteCircuitBreakerConfigRepository(circuitBreakerApi, apiResponseHandler)
    }

    fun createDirectLoadSessionFactory(): DirectLoadSessionFactory {
        return DirectLoadSessionFactory(requireApplication(), directWaterfallExecutor, adInstanceCache, dispatchers)
    }

    fun createDebuggingSuiteInitApi(): DebuggingSuiteInitApi {
        return apiRetrofit.create(DebuggingSuiteInitApi::class.java)
    }

    fun createSelectedNetworkRepository(): DataStoreSelectedNetworkRepository {
        return DataStoreSelectedNetworkRepository(requireApplication().getXMediatorDataStore())
    }

    /**
     * Adds six interceptors to the shared registry in this order: recording, network stats,
     * headers, request id, SDK version, common params. It runs once, through the
     * interceptorsRegistration lazy. Running it builds the network logs stack,
     * networkStatsCollector and commonParamsInterceptor, so appKey must already be set.
     */
    fun registerInterceptors() {
        InterceptorRegistry.addInterceptor(recordingInterceptor)
        InterceptorRegistry.addInterceptor(NetworkStatsInterceptor(networkStatsCollector))
        InterceptorRegistry.addInterceptor(HeadersInterceptor(0))
        InterceptorRegistry.addInterceptor(RequestIdInterceptor())
        InterceptorRegistry.addInterceptor(SdkVersionInterceptor())
        InterceptorRegistry.addInterceptor(commonParamsInterceptor)
    }

    /**
     * Picks its waterfall service through selectWaterfallService when first built. It receives
     * createRepositoryEventsHandler as a function reference, so the executor can ask for events
     * handlers on demand.
     */
    fun createDirectWaterfallExecutor(): DirectWaterfallExecutor {
        return DirectWaterfallExecutor(
            selectWaterfallService(),
            adSimulationWaterfallRepository,
            dispatchers,
            loadedAdsRegistry,
            sessionEventsLogger,
            appDetails,
            deviceInfoCollector,
            userPropertiesRepository,
            appStatusProvider,
            consentRepository,
            userDataRepository,
            adapterFactory,
            requestIdentityProvider,
            sessionManager,
            behavioralStatsReporter,
            abTestService,
            waterfallRequestFactory,
            ::createRepositoryEventsHandler,
        )
    }

    /**
     * The global circuit breaker toggle wins over the circuit breaker toggle, and the plain
     * service is used when neither is on. For example, with both toggles on, the global variant is
     * returned. The toggles are read when each executor is built, and only the chosen service lazy
     * is forced.
     */
    private fun selectWaterfallService(): WaterfallService {
        val toggles = XMediatorToggles
        return if (toggles.isGlobalCircuitBreakerEnabled) {
            globalCircuitBreakerWaterfallService
        } else if (toggles.isCircuitBreakerEnabled) {
            circuitBreakerWaterfallService
        } else {
            plainWaterfallService
        }
    }

    /**
     * Forces the debugging suite's repositories and services, including debuggingSuiteInitApi,
     * which builds apiRetrofit and registers the shared interceptors.
     */
    fun createDebuggingSuiteRepository(): DebuggingSuiteRepositoryDefault {
        return DebuggingSuiteRepositoryDefault(
            networkRepository,
            x3mNetworkRepository,
            abTestService,
            mediationService,
            debuggingSuiteInitApi,
            userPropertiesRepository,
            dispatchers,
            packageManagerService,
            placementRepository,
        )
    }

    fun createAdTraceLogger(): AdTraceLogger {
        return AdTraceLogger(TraceFormatter())
    }

    /**
     * The clock lazy shares one SystemClock2, while the purchases and impressions trackers build
     * their own instances.
     */
    fun createClock(): Clock {
        return SystemClock2()
    }

    fun createAdOpportunityTracker(): AdOpportunityEventHandler {
        val toggles = XMediatorToggles
        // The checker is only the real capping checker when capping is enabled. Otherwise shows
        // are checked by UninitializedCappingChecker, even though opportunity events are still reported.
        if (toggles.isAdOpportunityEventTrackerEnabled && hasAppKey()) {
            val reporter = eventsReporter
            val sender = adEventsSender
            // The checker type is widened to PlacementResolver so both branches fit one value.
            val checker: PlacementResolver = if (toggles.isCappingEnabled) adCappingChecker else UninitializedCappingChecker.instance
            return OpportunityTracker(reporter, sender, checker, adapterFactory, loadedAdsRegistry, adProvider)
        }
        // Used when the toggle is off or appKey is unset at first read, and kept after that.
        return AdOpportunityEventTracker()
    }

    fun createShowStateRegistry(): ShowStateRegistry {
        return ShowStateRegistry()
    }

    fun createLoggersFactory(): LoggersFactory {
        return LoggersFactory()
    }

    fun createSessionEventsLogger(): SessionEventsLogger {
        return SessionEventsLogger(sessionManager)
    }

    /**
     * The fullscreen and banner builders take the preload manager and the direct session factory
     * from this factory, so forcing it builds both load paths.
     */
    fun createAdLoaderFactory(): AdLoaderFactory {
        return AdLoaderFactory(preloadManager, directLoadSessionFactory, dispatchers)
    }

    /**
     * Combines DefaultConfig with the rule evaluator; DefaultConfig is also handed to
     * cappingStateRepository.
     */
    fun createAdCappingChecker(): BlockingRulesEngine {
        return BlockingRulesEngine(DefaultConfig, cappingEvaluator)
    }

    fun createLogsApi(): LogsApi {
        return logsRetrofit.create(LogsApi::class.java)
    }

    fun createDeviceIdRepository(): DeviceIdStore {
        return DeviceIdStore(requireApplication().getXMediatorDataStore())
    }

    fun createAdStateRepository(): AdStateRepository {
        return AdStateRepository(adStateStorage)
    }

    fun createImpressionCountProvider(): ImpressionCountProvider {
        return ImpressionCountProvider(impressionHistory)
    }

    /**
     * Adapter settings live in the SDK data store and use a plain Gson.
     */
    fun createAdapterSettingsRepository(): AdapterSettingsRepository {
        val store = requireApplication().getXMediatorDataStore()
        val settings = DataStoreAdapterSettings(store, Gson())
        return AdapterSettingsRepository(settings)
    }

    fun createTestingToolsService(): TestingToolsService {
        return TestingToolsService(x3mNetworkRepository, DefaultTestingToolsRepository())
    }

    fun createPrivacySettingsRepository(): DataStorePrivacySettingsRepository {
        return DataStorePrivacySettingsRepository(requireApplication().getXMediatorDataStore())
    }

    fun createForegroundStateProvider(): ForegroundStateProvider {
        return ForegroundStateProvider(requireApplication())
    }

    fun createMediationService(): MediationService {
        return MediationService(mediationRepository, adapterStatusMapperService, CoroutineDispatchers())
    }

    fun createLoadedAdsRegistry(): LoadedAdRegistry {
        return LoadedAdRegistry()
    }

    fun createAdRepositoryMetrics(): AdRepositoryMetrics {
        if (XMediatorToggles.adRepoMetrics) {
            return DefaultAdRepositoryMetrics()
        }
        return NoOpAdRepositoryMetrics
    }

    /**
     * Combines the device id store with privacy flags derived from the privacy settings.
     */
    fun createRequestIdentityProvider(): DefaultRequestIdentityProvider {
        return DefaultRequestIdentityProvider(deviceIdRepository, privacyFlags)
    }

    fun createDeviceMemoryMonitor(): DeviceMemoryMonitor {
        return DeviceMemoryMonitor(requireApplication())
    }

    fun createApiResponseStorage(): ApiResponseStorage {
        return ApiResponseStorage(requireApplication().getXMediatorDataStore())
    }

    fun createForegroundStateTracker(): ForegroundStateTracker {
        return ForegroundStateTracker(foregroundStateProvider)
    }

    fun createLoadRetryPolicy(): LoadRetryPolicy {
        return LoadRetryPolicy()
    }

    fun createMemoryStatsReader(): MemoryStatsReader {
        return MemoryStatsReader()
    }

    fun createApiResponseHandler(): ApiResponseHandler {
        return ApiResponseHandler(apiResponseStorage)
    }

    fun createAdRepositoryFactory(): AdRepositoryFactory {
        return AdRepositoryFactory(dispatchers, adapterFactory, preloadSessionFactory, DefaultConnectivityGate, adRepositoryMetrics)
    }

    fun createLastImpressionProvider(): LastImpressionProvider {
        return LastImpressionProvider(impressionHistory)
    }

    /**
     * Forcing it builds cappingRuleSet, and with it all four capping rules and the events
     * recorder.
     */
    fun createCappingStateRepository(): AdPartnerLoader {
        return AdPartnerLoader(cappingRuleSet, DefaultConfig, cappingEventsRecorder)
    }

    fun createShowAttemptsRegistry(): ShowAttemptsRegistry {
        return ShowAttemptsRegistry()
    }

    /**
     * Built like the direct load session factory but over the preload executor; both factories
     * share adInstanceCache.
     */
    fun createPreloadSessionFactory(): PreloadSessionFactory {
        return PreloadSessionFactory(requireApplication(), preloadWaterfallExecutor, adInstanceCache, dispatchers)
    }

    fun createMainScope(): CoroutineScope {
        return CoroutineScope(CoroutineDispatchers().defaultDispatcher.value)
    }

    /**
     * The rules are passed in this order: ad type, placement, session, global.
     */
    fun createCappingRuleSet(): CappingRuleSet {
        return CappingRuleSet(adTypeCappingRule, placementCappingRule, sessionCappingRule, globalCappingRule)
    }

    fun createWaterfallApi(): WaterfallApi {
        return waterfallRetrofit.create(WaterfallApi::class.java)
    }

    fun createPreloadWaterfallExecutor(): PreloadWaterfallExecutor {
        return PreloadWaterfallExecutor(
            selectWaterfallService(),
            adSimulationWaterfallRepository,
            dispatchers,
            loadedAdsRegistry,
            sessionEventsLogger,
            appDetails,
            deviceInfoCollector,
            userPropertiesRepository,
            appStatusProvider,
            consentRepository,
            userDataRepository,
            adapterFactory,
            requestIdentityProvider,
            sessionManager,
            behavioralStatsReporter,
            abTestService,
            waterfallRequestFactory,
            ::createRepositoryEventsHandler,
        )
    }

    fun createConsentHeadersProvider(): ConsentHeadersProvider {
        return ConsentHeadersProvider(consentProvider)
    }

    /**
     * Work is split across two supervisor scopes. The manager gets one on the unconfined
     * dispatcher, and the ScopedTaskRunner gets one on the default dispatcher. A failed child in
     * either scope cancels neither scope.
     */
    fun createCappingManager(): CappingManager {
        return CappingManager(
            cappingStateRepository,
            CoroutineScope(dispatchers.unconfinedDispatcher.value + SupervisorJob()),
            SerialTaskQueue(),
            ScopedTaskRunner(CoroutineScope(dispatchers.defaultDispatcher.value + SupervisorJob()), dispatchers),
            dispatchers,
        )
    }

    /**
     * Uses a dedicated data store and is scoped by appKey. Reading it also forces
     * clock.
     */
    fun createInitResponseCache(): InitFallbackCache {
        val application = requireApplication()
        return InitFallbackCache(
            PreferencesDataStore(application.rawInitFallbackDataStore),
            clock,
            requireAppKey(),
        )
    }

    fun createPreloadManager(): AdUnitRegistry {
        return AdUnitRegistry(
            dispatchers,
            adapterFactory,
            adRepositoryFactory,
            adProvider,
            ViewabilityConfigService(),
            adRepositoryMetrics,
        )
    }

    fun createDeviceSignalsCollector(): DeviceSignalsCollector {
        return DeviceSignalsCollector(clock, StackTraceFormatter())
    }

    fun createNetworkInitReportFactory(): NetworkInitReportFactory {
        return NetworkInitReportFactory(mediationStateProvider, deviceData)
    }

    /**
     * Needs appKey through both waterfallCache and staticConfigRepository.
     */
    fun createCircuitBreakerStateTracker(): CircuitBreakerStateTracker {
        return CircuitBreakerStateTracker(waterfallCache, staticConfigRepository)
    }

    fun createAdSimulationWaterfallRepository(): AdSimulationWaterfallRepository {
        return AdSimulationWaterfallRepository()
    }

    fun createAdEventsApi(): AdEventsApi {
        return apiRetrofit.create(AdEventsApi::class.java)
    }

    /**
     * Calls requireApplication() twice, once for the context and once for the data store; both
     * resolve to the same application.
     */
    fun createDeviceContextProvider(): DeviceContextProvider {
        return DeviceContextProvider(requireApplication(), requireApplication().getXMediatorDataStore(), deviceSignalsCollector)
    }

    fun createWaterfallHttpClient(): OkHttpClient {
        // The toggle overrides the 10-second default. A toggle value of 0 is passed through, and
        // in OkHttp a call timeout of 0 means none, which the log message reports. For example, an
        // unset toggle gives 10 and logs that the timeout is set to 10 seconds.
        val timeoutSeconds = XMediatorToggles.waterfallCallTimeoutSeconds ?: 10L
        XMediatorLogger.info(Category.core) { waterfallTimeoutMessage(timeoutSeconds) }
        val builder = baseHttpClient.newBuilder()
        builder.callTimeout(timeoutSeconds, TimeUnit.SECONDS)
        return builder.build()
    }

    /**
     * Gets its own CoroutineDispatchers and reads the eager adapterRegistry.
     */
    fun createAdapterStatusMapperService(): ReflectionAdapterStatusMapperService {
        return ReflectionAdapterStatusMapperService(adapterRegistry, CoroutineDispatchers())
    }

    fun createDeviceStateProvider(): DeviceStateProvider {
        return DeviceStateProvider(requireApplication(), clock)
    }

    fun createNetworkRepository(): InMemoryNetworkRepository {
        return InMemoryNetworkRepository()
    }

    fun createPlainWaterfallService(): DefaultWaterfallService {
        // The same CachedResponseRepository is passed twice. All three waterfall services also share the
        // single responseCache property.
        return DefaultWaterfallService(
            WaterfallApiClient(waterfallApi, responseCache, responseCache, sessionManager),
            JsonResponseMapper(),
            apiResponseHandler,
            DefaultConnectivityGate,
        )
    }

    /**
     * The scope has only a SupervisorJob and no dispatcher, so coroutines launched on it run on
     * Dispatchers.Default, the coroutines default when a context names none.
     */
    fun createAdSessionStatsRecorder(): AdSessionStatsRecorder {
        return AdSessionStatsRecorder(
            sessionStatsTracker,
            userDataRepository,
            CoroutineScope(SupervisorJob()),
            impressionsRepository,
        )
    }

    fun createCappingEventsRecorder(): CappingEventsRecorder {
        return CappingEventsRecorder(clock, sessionManager, cappingTimeProvider)
    }

    /**
     * One fresh CoroutineDispatchers is shared by the reflection service, the single extra status
     * provider and the caching wrapper around them.
     */
    fun createNetworkStatusMapperService(): CacheNetworkStatusMapperService {
        val statusDispatchers = CoroutineDispatchers()
        val service = ReflectionNetworkStatusMapperService(adapterRegistry, statusDispatchers)
        val providers = listOf(MetaViaAdMobNetworkStatusProvider(statusDispatchers))
        return CacheNetworkStatusMapperService(service, providers, statusDispatchers)
    }

    /**
     * This variant's API also reads waterfallCache, circuitBreakerManager and
     * staticConfigRepository. Forcing it therefore builds the waterfall cache and the static config
     * stack. Both require appKey.
     */
    fun createGlobalCircuitBreakerWaterfallService(): DefaultWaterfallService {
        val serviceDispatchers = dispatchers
        // The circuit breaker wraps waterfallApi and gets its own SupervisorJob scope on the
        // shared default dispatcher.
        val api = CircuitBreaker(
            waterfallApi,
            waterfallCache,
            serviceDispatchers,
            circuitBreakerManager,
            JsonResponseMapper(),
            staticConfigRepository,
            CoroutineScope(SupervisorJob() + serviceDispatchers.defaultDispatcher.value),
        )
        // Only the wrapped API differs from the plain service. The client, mapper, response
        // handler and connectivity gate are assembled the same way.
        return DefaultWaterfallService(
            WaterfallApiClient(api, responseCache, responseCache, sessionManager),
            JsonResponseMapper(),
            apiResponseHandler,
            DefaultConnectivityGate,
        )
    }

    fun createAppOpenContextProvider(): AppOpenContextProvider {
        val application = requireApplication()
        val impressionProvider = lastImpressionProvider
        val stateProvider = deviceStateProvider
        val signalsCollector = deviceSignalsCollector
        val signalsBuilder = AppOpenSignalsBuilder(signalsCollector, stateProvider)
        return AppOpenContextProvider(application, impressionProvider, signalsBuilder)
    }

    fun createEventViewerRepository(): InMemoryEventViewerRepository {
        return InMemoryEventViewerRepository()
    }

    fun createNetworkStatusService(): NetworkStatusService {
        return NetworkStatusService(x3mNetworkRepository, networkStatusMapperService, CoroutineDispatchers())
    }

    /**
     * Unlike the global variant, this one depends on circuitBreakerStateTracker, and it reads the
     * global circuit breaker's state.
     */
    fun createCircuitBreakerWaterfallService(): DefaultWaterfallService {
        // Wraps waterfallApi with the state tracker and globalCircuitBreaker; forcing the tracker
        // needs appKey.
        val api = CircuitBreakerWaterfallApi(waterfallApi, circuitBreakerStateTracker, JsonResponseMapper(), globalCircuitBreaker)
        return DefaultWaterfallService(
            WaterfallApiClient(api, responseCache, responseCache, sessionManager),
            JsonResponseMapper(),
            apiResponseHandler,
            DefaultConnectivityGate,
        )
    }

    /**
     * The Gson passed to RawConfigValueAdapter is a separate plain instance, so that adapter's
     * Gson lacks the two adapters registered here.
     */
    fun createGson(): Gson {
        val gson = Gson()
        return GsonBuilder()
            .registerTypeAdapter(RawConfigValue::class.java, RawConfigValueAdapter(gson))
            .registerTypeAdapter(AdFormatConfig::class.java, AdFormatConfigAdapter())
            .create()
    }

    /**
     * The handler's lambda calls clearCookies, so each reset empties the shared cookie store.
     */
    fun createCookieResetHandler(): CookieResetHandler {
        return CookieResetHandler { clearCookies() }
    }

    fun createRequestContextFactory(): RequestContextFactory {
        return RequestContextFactory(requestIdentityProvider)
    }

    fun createX3MNetworkRepository(): X3MInMemoryNetworkRepository {
        return X3MInMemoryNetworkRepository()
    }

    /**
     * Creates the purchases API proxy from apiRetrofit, so purchase calls use the base client and
     * the shared interceptors.
     */
    fun createPurchasesRemoteDataSource(): PurchaseNotifier2 {
        val api = apiRetrofit.create(PurchasesApi::class.java)
        return PurchaseNotifier2(api, apiResponseHandler)
    }

    fun currentAdExpirationTracker(): AdExpirationTracker {
        return adExpirationTracker
    }

    fun createPackageManagerService(): PackageManagerServiceDefault {
        return PackageManagerServiceDefault()
    }

    fun createInitStateStorage(): DataStoreInitStateStorage {
        return DataStoreInitStateStorage(requireApplication().getXMediatorDataStore())
    }

    /**
     * Needs appKey and forces packageName and appVersion. Because the lazy caches the result, the
     * key captured is the one set at first read.
     */
    fun createAppDetails(): ServiceRepository {
        return ServiceRepository(requireAppKey(), packageName, appVersion)
    }

    /**
     * Forces debuggingSuiteRepository, so the gesture detector can only be built once the app key
     * is set.
     */
    fun createGestureDetector(): OneShakeDetector {
        return OneShakeDetector(requireApplication(), debuggingSuiteRepository)
    }

    fun createNetworkLogsApi(): NetworkLogsApi {
        return networkLogsRetrofit.create(NetworkLogsApi::class.java)
    }

    /**
     * The toggle and appKey are checked at first read; otherwise the AppEventTrackerGuard fallback
     * is cached.
     */
    fun createAppEventTracker(): AppEventHandler {
        if (XMediatorToggles.isAppEventTrackerEnabled && hasAppKey()) {
            return AppEventTracker(mediationState, eventsReporter, adEventsSender)
        }
        return AppEventTrackerGuard()
    }

    /**
     * Throws UninitializedPropertyAccessException if appKey was never assigned.
     */
    fun requireAppKey(): String {
        return appKey
    }

    /**
     * Carries the shared commonParamsInterceptor directly instead of the registry, plus the shared
     * cookie store and a 3-second call timeout.
     */
    fun createShortTimeoutHttpClient(): OkHttpClient {
        val interceptor = commonParamsInterceptor
        val cookieJar = JavaNetCookieJar(cookieManager)
        val builder = OkHttpClient.Builder()
        builder.callTimeout(3L, TimeUnit.SECONDS)
        builder.interceptors().add(interceptor)
        builder.cookieJar(cookieJar)
        return builder.build()
    }

    fun createAdLoadListener(): DefaultAdLoadListener {
        return DefaultAdLoadListener(sessionEventsLogger, loadHistoryStorage)
    }

    /**
     * Most builders that need the application go through here, so a read before the application is
     * set fails with this message rather than a null dereference.
     */
    fun requireApplication(): Application {
        return application
            ?: throw IllegalStateException("Application should not be null. Make sure to call XMediator.initialize() before requesting any ads.")
    }

    fun createPlacementRepository(): InMemoryPlacementRepository {
        return InMemoryPlacementRepository()
    }

    /**
     * The auto loader built in createMediationCore calls this and the two loaders below; each goes
     * through the internal load of its ad type.
     */
    fun loadInterstitial(placementId: String) {
        XMediatorAds.interstitial.internalLoad(placementId)
    }

    fun loadRewarded(placementId: String) {
        XMediatorAds.rewarded.internalLoad(placementId)
    }

    /**
     * A value of 0 gets its own wording. Any other value, for example 15, gives the message that
     * the timeout is set to 15 seconds.
     */
    fun waterfallTimeoutMessage(seconds: Long): String {
        if (seconds == 0L) {
            return "Waterfall call timeout is disabled"
        }
        return "Waterfall call timeout is set to $seconds seconds"
    }

    fun createABTestRepository(): HybridABTestRepository {
        return HybridABTestRepository(requireApplication().getXMediatorDataStore())
    }

    fun initializedMessage(initialized: Boolean): String {
        return "isInitialized: $initialized"
    }

    fun loadAppOpen(placementId: String) {
        XMediatorAds.appOpen.internalLoad(placementId)
    }

    /**
     * Builds one fullscreen ad controller per call with a fresh random instance id, which the
     * logger, the events handler and the trace context share.
     */
    fun createFullscreenAdController(
        adType: AdType,
        configuration: AdConfiguration,
        placementId: String,
    ): FullscreenAdController {
        val uuid = UUID.randomUUID()
        val instanceId = uuid.toIdString()
        val logger = AdTypeLogger(adType, instanceId, placementId)
        val eventsHandler = createAdEventsHandler(placementId, adType, instanceId)
        val loaderFactory = adLoaderFactory
        val context = AdContext(configuration, adType, eventsHandler = eventsHandler)
        // The ad repository settings are resolved for each new controller, so the placement lists
        // reflect the init answer's AdConfigDefaults at creation time.
        val placements = AdConfigDefaults.sessionInfo
        // The placement lists are the interstitial and rewarded configs combined. Membership is a
        // contains lookup of RepositoryPlacement(placementId, false, false), so a placement listed
        // for either format takes the preload path.
        val loader: AdapterCallback
        // Preloaded placements are served from the preload session, the rest load on demand.
        if ((placements.findAdTypeConfig(AdFormat.itt).fillPlacements + placements.findAdTypeConfig(AdFormat.rewarded).fillPlacements)
                .contains(RepositoryPlacement(placementId, false, false))
        ) {
            // Any ad type other than REWARDED resolves the itt preload session.
            val format = if (adType == AdType.REWARDED) AdFormat.rewarded else AdFormat.itt
            val session = loaderFactory.preloadManager.resolve(format)
            loader = AdRepositoryWrapper(session, context, loaderFactory.dispatchers)
        } else {
            // Builds a DirectLoadSession straight from the factory's parts, so each controller
            // gets its own session.
            val sessionFactory = loaderFactory.directSessionFactory
            val session = DirectLoadSession(
                sessionFactory.application,
                sessionFactory.waterfallExecutor,
                context,
                sessionFactory.instanceCache,
                sessionFactory.dispatchers,
            )
            loader = DirectAdLoader(session, context)
        }
        val controllerDispatchers = dispatchers
        val adsRegistry = loadedAdsRegistry
        val statsRecorder = adSessionStatsRecorder
        val traceLogger = adTraceLogger
        val traceContext = AdTraceContext(instanceId, placementId, adType, traceLogger)
        // The show tracker shares the controller's events handler and trace context and records
        // into the shared loaded ads registry and ad session stats recorder.
        val showTracker = AdShowTracker(adType, eventsHandler, adsRegistry, statsRecorder, traceContext)
        return FullscreenAdController(
            instanceId,
            placementId,
            adType,
            controllerDispatchers,
            logger,
            showTracker,
            eventsHandler,
            LoadTimer(),
            loader,
            ViewabilityConfigService(),
            AdCappingProvider(),
            adExpirationService,
        )
    }

    /**
     * Builds a banner controller over a new BannerAdLoader and the shared eager banner view
     * provider. Here size is nullable, while createBannerAdLoader takes a non-null BannerSize.
     */
    fun createBannerAdController(
        container: BannerContainer,
        placementId: String,
        format: com.weldedor.android.xmediator.core.internal.Banner,
        size: Banner.Size?,
        listener: BannerEventsListener?,
        refreshPolicy: BannerRefreshPolicy?,
    ): BannerAdController {
        val application = requireApplication()
        val adType = format.toAdType()
        val loader = BannerAdLoader(
            placementId,
            application,
            adType,
            size,
            dispatchers,
            adapterProvider,
            adapterSettingsRepository,
            mediationState,
        )
        val traceLogger = BannerTraceLogger(format, TraceFormatter())
        return BannerAdController(loader, bannerViewProvider, container, traceLogger, placementId, format, listener, refreshPolicy)
    }

    /**
     * The caller supplies the application, so this builder does not read the application field.
     */
    fun createAdViewController(
        placementId: String,
        listener: AdViewListener?,
        settings: AdViewSettings?,
        application: Application,
        customData: String?,
    ): AdViewController {
        return AdViewController(
            placementId,
            listener,
            settings,
            adapterProvider,
            deviceData,
            loadedAdsRegistry,
            application,
            customData,
            activityProvider,
        )
    }

    /**
     * The events handler of one ad repository load: a new instance id, as each controller gets.
     */
    fun createRepositoryEventsHandler(placementId: String, adType: AdType): ViewerEventTracker {
        return createAdEventsHandler(placementId, adType, UUID.randomUUID().toIdString())
    }

    /**
     * A banner's loader: its loads run the placement's waterfall on demand for a banner of the
     * size given, reported to the banner's events handler when it passes one.
     */
    fun createBannerAdLoader(placementId: String, size: BannerSize, eventsHandler: ViewerEventTracker? = null): AdapterCallback {
        val sessionFactory = adLoaderFactory.directSessionFactory
        // The context carries a NoAutoRefresh configuration, the given size and the optional
        // events handler.
        val context = AdContext(AdConfiguration(NoAutoRefresh, null), AdType.BANNER, size, eventsHandler)
        val session = DirectLoadSession(
            sessionFactory.application,
            sessionFactory.waterfallExecutor,
            context,
            sessionFactory.instanceCache,
            sessionFactory.dispatchers,
        )
        return DirectAdLoader(session, context)
    }

    /**
     * Builds a fresh events handler per call, with the cap setting resolved from AdConfigDefaults
     * at that moment. SaveViewerEvent forces the event viewer repository, the debug info provider
     * and debuggingSuiteRepository, so creating any ad controller needs appKey set. The discarded
     * instances repository is shared across all handlers.
     */
    fun createAdEventsHandler(placementId: String, adType: AdType, instanceId: String): ViewerEventTracker {
        val adLoadLogger = AdLoadLogger(adType, sessionEventsLogger)
        val settings = AdConfigDefaults.instance.resolveCap(adType)
        val sender = adEventsSender
        val payloadFactory = EventPayloadFactory(placementId, adType, sessionManager)
        val saveViewerEvent = SaveViewerEvent(clock, eventViewerRepository, debugInfoProvider, debuggingSuiteRepository)
        val handlerDispatchers = dispatchers
        val uuidGenerator = UuidGenerator()
        val reporter = eventsReporter
        return ViewerEventTracker(
            adLoadLogger,
            settings,
            sender,
            reporter,
            payloadFactory,
            saveViewerEvent,
            instanceId,
            discardedInstancesRepository,
            uuidGenerator,
            handlerDispatchers,
        )
    }
}
