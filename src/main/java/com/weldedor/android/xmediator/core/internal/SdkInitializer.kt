/*
 * Runs the SDK startup once. A compare-and-set on a shared started flag turns away concurrent or
 * repeated calls. The application, key and activity provider are then stored in ServiceLocator,
 * toggles and storage are prepared, and an IO coroutine finishes by starting the mediation core.
 * InitResultHolder keeps the key, progress flags and delivered results across calls, so a later
 * call with the same key can replay a finished success. Results sent through the releasing
 * callback clear the started flag.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.domain.context.DefaultActivityProvider
import com.weldedor.android.xmediator.core.domain.context.ToggleableActivityProvider
import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks
import com.weldedor.android.xmediator.core.domain.context.TopActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

internal class SdkInitializer : Initializer {

    /**
     * Shared across calls on this instance: it holds the saved key, the in-progress and done
     * flags, the init session and the last mediation result.
     */
    private val state = InitResultHolder()

    /**
     * Reads the advertising identifier on the IO dispatcher and stores it in the shared
     * identifiers map under ads_ifa. Locale.US keeps that lowercasing independent of the device
     * language. The application context must be an Application, or the cast throws.
     */
    suspend fun fetchAdsIfa(activity: Activity) {
        val advertisingIdReader = AdvertisingIdLogger()
        val applicationContext = activity.applicationContext as Application
        val adsIfa = withContext(Dispatchers.IO) { advertisingIdReader.getAdvertisingId(applicationContext) }
        val entry = IdentifierType.ADS_IFA.name.lowercase(Locale.US) to adsIfa
        IdentifiersHolder.store.values[entry.first] = entry.second
    }

    override fun initialize(
        activity: Activity,
        appKey: String,
        settings: InitSettings,
        publicCallback: (InitResult) -> Unit,
        initCompleteCallback: (MediationResult) -> Unit
    ) {
        XMediatorLogger.debug(Category.core) { "Called PreInitSettingsInitializer #initialize" }
        if (ServiceLocator.isInitialized()) {
            publicCallback(InitResult.Error.ReInit)
            return
        }

        // compareAndSet lets only one concurrent caller move the flag from false to true. A caller
        // that loses the race gets ReInit and returns before anything is stored.
        ServiceLocator.initializationStarted.compareAndSet(false, true).also { notInitialized ->
            if (notInitialized.not()) {
                publicCallback(InitResult.Error.ReInit)
                return
            }
        }
        ServiceLocator.application = activity.application
        ServiceLocator.appKey = appKey
        ServiceLocator.clientVersion = settings.clientVersion

        InterceptorRegistry.addInterceptor(ResponseLoggingInterceptor.INSTANCE)

        val scope = CoroutineScope(ServiceLocator.dispatchers.defaultDispatcher.value)
        // Launched without waiting; initialization continues while it runs. It attaches the device
        // info providers to the application.
        scope.launch { DeviceInfoProviders.attach(activity.application) }

        // Registers top-activity tracking through this activity, then installs a provider that
        // wraps both a provider holding this activity and one backed by the tracked top
        // activities.
        TopActivitiesLifecycleCallbacks.registerWith(activity)
        val defaultActivityProvider = DefaultActivityProvider(activity)
        ServiceLocator.activityProvider = ToggleableActivityProvider(defaultActivityProvider, TopActivityProvider())

        // Releases the initialization flag once a result has been delivered
        val releasingCallback: (InitResult) -> Unit = { result -> onInitFinished(publicCallback, result) }

        // If key A was saved earlier, a call with B ends in ReInit, and the releasing callback
        // clears the started flag. A call with A goes on and saves A again.
        val savedKey = state.placementId
        if (savedKey != null && savedKey != appKey) {
            XMediatorLogger.warning(Category.core) { "Mediation reinitialization failure, with key $appKey" }
            releasingCallback(InitResult.Error.ReInit)
            return
        }
        state.placementId = appKey

        // getAndSet returns the earlier value, so only a call that finds it false goes on. Later
        // calls replay a stored success or only log a warning.
        val initWasAlreadyInProgress = state.initializing.getAndSet(true)
        if (initWasAlreadyInProgress) {
            val existingInitResult = state.session?.success
            if (existingInitResult != null) {
                completeExisting(releasingCallback, initCompleteCallback, existingInitResult)
            } else {
                warnReInitInProgress()
            }
            return
        }

        // If a run was already marked done, the one-time setup below is skipped and only the
        // mediation start is repeated.
        if (state.initialized.getAndSet(true)) {
            retryInit(activity, settings, appKey, releasingCallback, initCompleteCallback)
            return
        }

        val application = activity.application
        // Toggles are restored first because the checks that follow, and isAppDisabled later, read
        // them.
        XMediatorToggles.restore(application.getXMediatorDataStore())
        if (XMediatorToggles.devicePropertiesEnabled) {
            val repository = ServiceLocator.devicePropertiesRepository
            val provider = repository.provider
            val database = XMediatorDatabase.getInstance(application)
            repository.storage = DevicePropertiesStorage(
                database,
                provider,
                CoroutineDispatchers().defaultDispatcher.value,
                DevicePropertiesMapping.transform
            )
        }
        if (XMediatorToggles.adapterVersionsEnabled) {
            ServiceLocator.adapterRegistry.collectAdapterVersions(application.applicationContext)
        }
        settings.userProperties?.let { ServiceLocator.userPropertiesRepository.replaceUserProperties(it) }

        // The three steps run in order in one coroutine. The advertising identifier is stored and
        // the debug tools are set up before the mediation core starts.
        CoroutineScope(Dispatchers.IO).launch {
            fetchAdsIfa(activity)
            initDebugTools(activity)
            initIfEnabled(activity, settings, releasingCallback, initCompleteCallback)
        }
    }

    /**
     * Override test mode and the memory monitor are set up only under the developer settings
     * toggle. Ad simulation is set up on every call.
     */
    suspend fun initDebugTools(activity: Activity) {
        if (XMediatorToggles.debuggingSuiteDeveloperSettings) {
            DeveloperSettingsHelper.initOverrideTestMode(activity.getXMediatorDataStore())
            DeveloperSettingsHelper.initMemoryMonitor(activity.getXMediatorDataStore())
        }
        DeveloperSettingsHelper.initAdSimulation(activity.getXMediatorDataStore())
    }

    /**
     * Logs the retry, then goes straight to initIfEnabled on an IO coroutine, without the storage,
     * toggle and identifier setup that initialize does.
     */
    fun retryInit(
        activity: Activity,
        settings: InitSettings,
        appKey: String,
        publicCallback: (InitResult) -> Unit,
        initCompleteCallback: (MediationResult) -> Unit
    ) {
        XMediatorLogger.info(Category.core) {
            "Retrying Init XMediator 1.176.0 | AppKey: $appKey | AppVersion: ${ServiceLocator.appVersion} | Client version: ${settings.clientVersion}"
        }
        CoroutineScope(Dispatchers.IO).launch {
            initIfEnabled(activity, settings, publicCallback, initCompleteCallback)
        }
    }

    fun initIfEnabled(
        activity: Activity,
        settings: InitSettings,
        publicCallback: (InitResult) -> Unit,
        initCompleteCallback: (MediationResult) -> Unit
    ) {
        // No mediator is created. The result is recorded with FallbackStrategy.NONE before the caller is
        // notified.
        if (XMediatorToggles.isAppDisabled) {
            XMediatorLogger.debug(Category.core) { "App disabled, skipping initialization" }
            with(state) {
                handleInitResult(InitResult.Error.AppDisabled, FallbackStrategy.NONE)
                publicCallback(InitResult.Error.AppDisabled)
            }
            return
        }
        // Builds the mediation core with the test and verbose flags from the settings and starts
        // it in the core's own scope. Both wrapped callbacks store their result in state before
        // forwarding it.
        val controller = ServiceLocator.createMediationCore(
            activity,
            settings.test,
            settings.verbose
        )
        val initResultCallback: (InitResult, FallbackStrategy) -> Unit = { result, format ->
            onInitResult(publicCallback, result, format)
        }
        val mediationResultCallback: (MediationResult) -> Unit = { result ->
            onMediationResult(initCompleteCallback, result)
        }
        controller.scope.launch {
            controller.start(settings, initResultCallback, mediationResultCallback)
        }
    }

    fun warnReInitInProgress() {
        XMediatorLogger.warning(Category.core) { "Initialization was called again while a previous one was still in progress" }
    }

    /**
     * The success is delivered at once on the calling thread. The mediation result is posted to
     * the main dispatcher and sent only if one is already stored; otherwise initCompleteCallback
     * is not called.
     */
    fun completeExisting(
        publicCallback: (InitResult) -> Unit,
        initCompleteCallback: (MediationResult) -> Unit,
        existingInitResult: InitResult.Success
    ) {
        XMediatorLogger.debug(Category.core) { "Mediation Init was called again, with same key" }
        publicCallback(existingInitResult)
        CoroutineScope(Dispatchers.Main).launch {
            state.result?.let { initCompleteCallback(it) }
        }
    }

    /**
     * Delivers the result first and then clears the started flag, so a later initialize can pass
     * the compareAndSet guard.
     */
    private fun onInitFinished(publicCallback: (InitResult) -> Unit, result: InitResult) {
        publicCallback(result)
        ServiceLocator.initializationStarted.set(false)
    }

    private fun onInitResult(publicCallback: (InitResult) -> Unit, result: InitResult, format: FallbackStrategy) {
        state.handleInitResult(result, format)
        publicCallback(result)
    }

    private fun onMediationResult(initCompleteCallback: (MediationResult) -> Unit, initResult: MediationResult) {
        state.result = initResult
        initCompleteCallback(initResult)
    }
}
