package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import android.util.Log

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.api.entities.NetworkInitResult
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.executeRequest
import com.drabenex.xmediator.core.utils.logging.AppLifecycleLogger
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateState
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.GestureDetector
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite

import java.lang.ref.WeakReference

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The SDK's start (ServiceLocator.createMediationCore builds it): gets the init answer, applies it,
 * reports the init result, then initializes the networks flagged for early init and reports the
 * mediation result.
 */
internal class InitializationCoordinator(
    val networkConfig: SessionManager,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val initRequestFactory: ConsentStateBuilder,
    private val networkRepository: AdapterProvider,
    private val initApi: InitService,
    private val initStateHolder: InitStateHolder,
    private val application: Application,
    private val activityRef: WeakReference<Activity>,
    val clock: Clock,
    private val appScopeLauncher: AppScopeLauncher,
    private val mediationStateProvider: MediationStateProvider,
    private val cmpContextProvider: CmpContextProvider,
    private val appOpenContextProvider: AppOpenContextProvider,
    private val adRequestEventsTracker: AdRequestEventsTracker,
    private val appLifecycleLogger: AppLifecycleLogger,
    private val sessionInfo: SessionInfo,
    private val headerProcessor: RemoteConfigRepository,
    private val circuitBreaker: CircuitBreakerManager,
    private val waterfallCache: WaterfallCache,
    private val idfaProvider: DeviceIdStore,
    private val debugRepository: DebuggingSuiteRepository,
    private val appDetails: ServiceRepository,
    private val consentGate: DebugInfoProvider,
    private val shakeDetector: GestureDetector,
    private val hostInfo: PreferencesDataStore,
    private val userDataRepository: UserDataRepository,
    private val adapterSettingsRepository: AdapterSettingsRepository,
    private val initErrorReporter: InitErrorReporter,
    private val deferredStarter: PreloadController,
    private val sessionStatsTracker: SessionStatsTracker,
    private val behavioralStatsReporter: BehavioralStatsReporter,
    private val fallbackWriter: FallbackWriter,
    private val earlyInitializer: EarlyInitializer,
    private val purchasesTracker: PurchasesTracker,
    private val showAttemptsRegistry: ShowAttemptsRegistry,
    private val cappingService: AsyncResolver,
    private val adStateRepository: AdStateRepository,
    private val networkInitReporter: NetworkInitReporter,
    private val remoteLogger: HealthCheckCollector,
    private val cacheResolver: HealthCheckGateResolver,
    private val waterfallLoader: WaterfallLoader,
    private val waterfallRepository: WaterfallStore,
    private val statusReporter: StatusReporter,
    private val sessionStatsSnapshotProvider: SessionStatsSnapshotProvider,
    private val testNetworkProvider: StatsReportsService,
    private val initGuard: SdkStateConfigHolder,
    private val mediationRegistry: MediationRegistry,
) {
    val scope: CoroutineScope = CoroutineScope(coroutineContextProvider.unconfinedDispatcher.value)

    /**
     * Gets the init answer for the request built now (handed to the debugging suite with the app
     * details and the store) and, on failure, records and reports it and hands the error to
     * [initCallback]. On success the answer is applied, reported and recorded (the SDK then reads as
     * initialized), [initCallback] gets the session id with the answer's fallback strategy, the
     * networks flagged for early init are initialized in parallel, the deferred ad repository start
     * is launched and [mediationCallback] gets the networks' results. Both callbacks run on Main.
     */
    suspend fun start(
        settings: InitSettings,
        initCallback: (InitResult, FallbackStrategy) -> Unit,
        mediationCallback: (MediationResult) -> Unit,
    ) {
        val state = initStateHolder.state
        state.started.set(true)
        // Loads the lifetime stats (and counts this start as a session) before the request takes
        // its stats snapshot from them.
        userDataRepository.initialize()
        val request = initRequestFactory.collectConsent()
        // The debugging suite's own init sends this request for the app, with its store.
        debugRepository.setAppDetails(appDetails)
        debugRepository.setInitializationRequest(request)
        debugRepository.setDataStore(hostInfo)
        val main = coroutineContextProvider.mainDispatcher.value
        when (val result = initSdk(request)) {
            is Either.Error -> {
                state.error = result.error
                reportInitFailed(settings)
                @Suppress("UNCHECKED_CAST")
                withContext(main, EitherErrorHandler(initCallback, result, null) as suspend CoroutineScope.() -> Unit)
            }

            is Either.Success -> {
                val response = result.value
                applyInitResult(response)
                XMediatorToggles.save(hostInfo)
                // The answer's test-device flag is stored before the health-check gate reads it;
                // without one the stored flag stays as it is.
                response.isTestDevice?.let { TestDeviceProvider(hostInfo).save(it) }
                applyInitResponse(settings, response)
                applyWaterfall(response, false)
                reportInitCompleted(settings, result)
                startDebuggerSuite(response)
                logInitSuccess()
                // Recorded before the callback, so the SDK reads as initialized when the app hears it.
                state.result = DefaultInitStateHolder.Result(response)
                @Suppress("UNCHECKED_CAST")
                withContext(main, InitResultSender(initCallback, this, result, null) as suspend CoroutineScope.() -> Unit)
                val mediationResult = coroutineScope { parallelPreInit(response, this@InitializationCoordinator) }
                ScopedLauncher(this).launch(scope)
                @Suppress("UNCHECKED_CAST")
                withContext(main, MediationResultDispatcher(mediationCallback, mediationResult, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    // Caller order matters here: the banner size is resolved before anything else sees the
    // waterfall. A null result is still passed to the loader, but it is neither stored in
    // AdConfigDefaults nor saved.
    suspend fun applyWaterfall(
        response: InitResponse,
        isFromComposable: Boolean
    ) {
        var waterfall = response.adRepositoryConfig

        // Resolve banner size if needed
        waterfall = statusReporter.applyBannerSize(waterfall)

        waterfall?.let {
            AdConfigDefaults.sessionInfo = it
        }

        // Receives the waterfall even when it is null; only AdConfigDefaults and the store skip a
        // null one.
        waterfallLoader.initializeRepositories(waterfall)

        waterfall?.let { waterfallRepository.save(it) }
        // On the composable path this suspends inside applyDebugConfig until the deferred starter
        // completes; otherwise only the deferral is logged.
        if (!isFromComposable) {
            XMediatorLogger.info(Category.XMediatorCore) { deferredStartMessage() }
        } else {
            applyDebugConfig()
        }
    }

    suspend fun applyDebugConfig() {
        // Suspends until the deferred start finishes, so the registry reads
        // AdConfigDefaults.sessionInfo only afterwards.
        deferredStarter.await()
        mediationRegistry.update(AdConfigDefaults.sessionInfo)

        // Format: "int_<seconds>__max_<count>"
        val debugConfig = initGuard.sdkStateConfigProvider()
        // Parsing is lenient: unknown keys, parts without "_", unparseable values and values below
        // 1 are skipped and leave that field null. A repeated key keeps its last valid value. For
        // example, "int_5__max_3" gives a 5 s timeout and 3 networks, while "int_0__max_x" gives
        // EmitterOptions(null, null).
        val config = if (debugConfig != null) {
            var timeout: Duration? = null
            var maxWaterfallNetworks: Int? = null
            for (part in debugConfig.split("__").filter { it.isNotEmpty() }) {
                // limit = 2 splits only on the first underscore, so the key is the text before it.
                val entry = part.split("_", limit = 2)
                if (entry.size == 2) {
                    when (entry[0]) {
                        "int" -> entry[1].toLongOrNull()?.takeIf { it >= 1L }?.let { timeout = it.seconds }
                        "max" -> entry[1].toIntOrNull()?.takeIf { it >= 1 }?.let { maxWaterfallNetworks = it }
                    }
                }
            }
            EmitterOptions(timeout, maxWaterfallNetworks)
        } else {
            EmitterOptions()
        }

        testNetworkProvider.start(config)
    }

    suspend fun applyInternalToggles() {
        val networkName = ServiceLocator.getSelectedNetwork.execute()
        if (networkName != null) {
            XMediatorLogger.info(Category.debuggingSuite) { inAppTestingMessage(networkName) }
        }
    }

    fun applyInitResult(
        tyResponse: InitResponse
    ) {
        // While the fallback writer is active, toggles from the response are not applied and the
        // previous ones stay in force.
        if (fallbackWriter.isActive()) {
            return
        }

        XMediatorToggles.setInternalToggles(tyResponse.toggles)

        XMediatorLogger.debug(Category.XMediatorCore) { describeToggles() }
    }

    suspend fun startDebuggerSuite(tyResponse: InitResponse) {
        // Reads toggles set by applyInitResult, so that must run first for response toggles to
        // count here.
        if (!XMediatorToggles.isDebuggerSuiteEnabled) return

        debugRepository.setInitializationResult(tyResponse.success())
        applyInternalToggles()
        val shouldShowBubble = consentGate.isTestDevice()
        // Shake detection starts only when the consent gate is enabled and the shake toggle is on.
        if (shouldShowBubble) {
            if (XMediatorToggles.isDebuggerSuiteShakeDetectionEnabled) shakeDetector.start(activityRef)
        }
    }

    /** Resolves the health-check gate, enabling the collector only when the gate is enabled, and reports the failed init. */
    suspend fun reportInitFailed(initSettings: InitSettings) {
        // The gate must be resolved before its state is read below; the collector is explicitly
        // disabled otherwise.
        cacheResolver.resolve(application, consentGate.isTestDevice(), initSettings.test)
        if (cacheResolver.gateState.value is HealthCheckGateState.Enabled) {
            HealthCheck.enable(remoteLogger)
        } else HealthCheck.disable()
        HealthCheck.initFailed(SdkInterface.Simplified)
    }

    /** Resolves the health-check gate, enabling the collector only when the gate is enabled, and reports the completed init. */
    suspend fun reportInitCompleted(initSettings: InitSettings, initResult: Either.Success<*>) {
        cacheResolver.resolve(application, consentGate.isTestDevice(), initSettings.test)
        if (cacheResolver.gateState.value is HealthCheckGateState.Enabled) {
            HealthCheck.enable(remoteLogger)
        } else HealthCheck.disable()
        // The success value must be an InitResponse, or this cast throws ClassCastException.
        HealthCheck.initCompleted(SdkInterface.Simplified, (initResult.value as InitResponse).partners)
    }

    suspend fun applyInitResponse(initSettings: InitSettings, response: InitResponse) {
        AdConfigDefaults.settings = initSettings
        // The logger starts with the answer's loggers (as the settings stage of the other start
        // flow did with the settings' ones), once its toggles are applied; without the logger
        // toggle the logs kept so far are dropped.
        if (XMediatorToggles.isLoggerEnabled) {
            XMediatorLogger.startWith(initSettings.test, initSettings.verbose, response.loggersConfiguration)
        } else {
            XMediatorLogger.startWithInitFailed()
        }
        // Optional response fields that are null leave the earlier stored values untouched.
        response.maxSessionBackgroundTime?.let { networkConfig.timeout = it }
        AdConfigDefaults.retryPolicy = ClientInfo(response.initTimeout, response.auctionTimeout, response.pacingSleepDuration)
        val reporting = response.stats
        AdConfigDefaults.frequency = StatsConfig(reporting.historyHours, reporting.maxHistoryHours)
        AdConfigDefaults.networks = response.partners
        // The same settings seed both the current and the initial ad settings.
        response.retryLoadConfiguration?.let {
            AdConfigDefaults.primaryBackoff = it
            AdConfigDefaults.secondaryBackoff = it
        }
        AdConfigDefaults.abTests = response.abTests
        appScopeLauncher.start()
        response.remoteConfig?.let { headerProcessor.saveRemoteConfig(it) }

        // Receives null when the remote settings have no "circuit_breaker" key.
        response.remoteConfig?.let { circuitBreaker.updateConfig(circuitBreaker.toConfig(it["circuit_breaker"])) }
        response.economicArea?.let { sessionInfo.sessionKey = it }
        if (XMediatorToggles.isCleanWaterfallCacheEnabled) {
            waterfallCache.clearAll()
        }

        response.instanceCachingConfig?.let { AdConfigDefaults.cache = it }
        response.cappingConfiguration?.let { cappingService.resolve(it) }
        // Batch notifications are stored only if the toggle is already on, so toggles must be
        // applied before this call.
        response.eventsConfig?.let {
            if (XMediatorToggles.batchNotificationsEnabled) {
                AdConfigDefaults.configHolder = it
            }
        }
    }

    suspend fun logInitSuccess() {
        Log.i("[WeldeDor]", "X3M SDK initialization success.")
        Log.i("[WeldeDor]", "Xifa: ${idfaProvider.getOrCreateId()}")
    }

    suspend fun initNetwork(
        elementToInit: AdPartner,
        initTime: Long
    ): NetworkInitResult {
        val adNetworkDetails = elementToInit.className
        // A failed network lookup becomes an error result instead of throwing, so it is reported
        // like a failed init.
        val networkInitializer = when (val result = networkRepository.find(adNetworkDetails)) {
            is Either.Error -> result.error.error()
            is Either.Success -> {
                val networkInitDetails = elementToInit.params
                result.value.initialize(networkInitDetails, application, activityRef) ?: AdapterLoadError.Initialization.error()
            }
        }

        return NetworkInitResult.create(elementToInit.name, networkInitializer).also {
            // Only successful inits are marked, so failed networks are not recorded as
            // early-initialized.
            if (it is NetworkInitResult.Success) earlyInitializer.markInitialized(elementToInit.className)
            XMediatorLogger.debug(Category.XMediatorCore) { preInitMessage(it, this, initTime) }
        }
    }

    suspend fun initSdk(
        request: InitializationRequest
    ): Either<InitResult.Error, InitResponse> {
        XMediatorLogger.debug(Category.XMediatorCore) { initRequestMessage(request) }

        return when (val result = executeRequest("xmediator/init") { CacheInitAction(initApi, request)() }) {
            is Either.Error -> {
                val error = result.error
                XMediatorLogger.warning(Category.XMediatorCore) { initFailureMessage(error) }
                Log.e("[WeldeDor]", "X3M SDK initialization failure. Message: ${error.message}")
                // The error is reported here only when fallback writing is disabled. Callers get
                // only the generic RequestFailed, so the HttpError details appear only in the
                // logs.
                if (!XMediatorToggles.isInitFallbackWriteEnabled) initErrorReporter.reportInitError(error.message, null)
                InitResult.Error.RequestFailed.error()
            }

            is Either.Success -> result.value.success()
        }
    }

    companion object {
        private fun initRequestMessage(it: InitializationRequest) = "Init request: $it"
        private fun initFailureMessage(e: HttpError) = "Init failed with error: $e"
        private fun deferredStartMessage() =
            "Deferring ad repository start until early init completes"

        private fun describeToggles() = "Toggles: ${XMediatorToggles.all}"

        private fun inAppTestingMessage(networkName: String) =
            "In-App testing enabled with network: $networkName"

        /**
         * Elapsed time is clock.now() minus initTime, so both must use the same millisecond clock.
         * For example, initTime 1000 and now 1250 log "250 ms".
         */
        private fun preInitMessage(result: NetworkInitResult, coordinator: InitializationCoordinator, initTime: Long) =
            "Pre-initializing network: " +
                result.name +
                " -> " +
                (coordinator.clock.now() - initTime) +
                " ms"
    }
}
