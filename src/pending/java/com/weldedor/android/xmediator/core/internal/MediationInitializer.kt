/*
 * Drives SDK start-up. A process-wide guard lets one caller through at a time, and the caller's
 * app key is pinned for later calls. A repeated call does one of three things: it replays a
 * finished session's success, only logs while a run is in flight, or launches another run. The
 * first full pass wires shared services, opens the device-properties database and builds the
 * settings fetcher. It then stores the advertising ID, applies debug settings and starts a session
 * on an IO coroutine. Session results pass through the companion helpers, which record them in
 * initState before forwarding, so later calls can replay them.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import androidx.room.Room
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase
import com.drabenex.xmediator.core.utils.XMediatorToggles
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

class MediationInitializer : Initializer {
    /**
     * Per-instance record of the pinned app key, the in-flight and completed flags, the session
     * and the last mediation result; every branch of initialize reads or updates it.
     */
    private val initState = InitResultHolder()

    /**
     * Runs the advertising-ID lookup on the IO dispatcher, so the caller suspends without blocking
     * its thread, then writes the value into the shared ad prefs.
     */
    private suspend fun storeAdvertisingId(activity: Activity) {
        val advertisingIdFetcher = AdvertisingIdFetcher()
        val application = activity.applicationContext as Application
        val advertisingId = withContext(Dispatchers.IO) { advertisingIdFetcher.fetch(application) }
        val entry = AdvertisingIdKey.ADS_IFA.name.lowercase(Locale.US) to advertisingId
        AdRepository.prefs.values[entry.first] = entry.second
    }

    override fun initialize(
        activity: Activity,
        appKey: String,
        settings: InitSettings,
        cb: (InitResult) -> Unit,
        cb1: (MediationResult) -> Unit
    ) {
        XMediatorLogger.debug(InitLogCategory.category) { "Called PreInitSettingsInitializer #initialize" }
        // Rejected with ReInit, before the guard is touched, whenever ServiceLocator already
        // reports a waterfall.
        if (ServiceLocator.isWaterfallAvailable()) {
            cb(InitResult.Error.ReInit)
            return
        }

        // Atomic check-and-set: exactly one concurrent caller sees false and proceeds, and any
        // other caller falls to the else branch and gets ReInit until onInit resets the flag.
        if (ServiceLocator.initialized.compareAndSet(false, true)) {
            // Set Service Locator's application instance, so XMediator can access the application context.
            ServiceLocator.application = activity.application
            ServiceLocator.appKey = appKey
            ServiceLocator.appVersion = settings.clientVersion

            UaInjector.inject(UaSource)

            // Fire-and-forget: startup runs on the default dispatcher and is not awaited, so the
            // rest of initialize continues alongside it.
            CoroutineScope(ServiceLocator.dispatchers().DefaultDispatcher)
                .launch { ServiceLocator.startup() }

            // Registers top-activity lifecycle tracking before installing the provider that reads
            // it; the toggleable provider pairs the calling activity with the top-activity
            // tracker.
            TopActivitiesLifecycleCallbacks.registerWith(activity)
            ServiceLocator.activityProvider = ToggleableActivityProvider(
                DefaultActivityProvider(activity),
                TopActivityProvider()
            )

            // Releases the init guard once a result has been delivered
            val onInit = { result: InitResult ->
                cb(result)
                ServiceLocator.initialized.set(false)
            }

            // 2. Should I init if init key is different?
            val savedInitKey = initState.placementId
            // The first call has no saved key and always passes, pinning its key below. For
            // example, a first call with "A" pins "A", and a later call with "B" gets ReInit,
            // which also releases the guard through onInit.
            if (savedInitKey != null && appKey != savedInitKey) {
                XMediatorLogger.warning(InitLogCategory.category) { "Mediation reinitialization failure, with key $appKey" }
                onInit(InitResult.Error.ReInit)
                return
            }
            // Update
            initState.placementId = appKey

            // 3. Is an init currently running?
            if (initState.initializing.getAndSet(true)) {
                // Yes, an init is running
                val session = initState.session
                // A success already recorded by the running session is replayed to the caller
                // together with the last mediation result; without one, the call only logs and
                // returns without invoking cb.
                val success = session?.success
                if (success != null) {
                    onInitSuccess(onInit, this, cb1, success)
                } else {
                    reinitLog()
                }
                return
            }

            // 4. Was an init successfully executed?
            if (initState.initialized.getAndSet(true)) {
                // Yes, an init was successfully executed before

                // Repeat init
                initializeWithSettings(activity, settings, appKey, onInit, cb1)
            } else {
                // No, an init was not successfully executed before:
                //
                // Call Init useCase
                val application = activity.application
                // Device properties need a Room database; when this toggle is off, no database is
                // opened here.
                if (XMediatorToggles.devicePropertiesEnabled) {
                    val devicePropertiesProvider = ServiceLocator.deviceProperties()
                    val dataSource = devicePropertiesProvider.dataSource
                    // Reuses the shared database instance when it is set; otherwise builds one
                    // under a lock on XMediatorDatabase and stores it.
                    // fallbackToDestructiveMigration makes Room drop and recreate tables instead
                    // of failing when a schema change has no migration path.
                    val database = XMediatorDatabase.instance ?: synchronized(XMediatorDatabase) {
                        Room.databaseBuilder(
                            application.applicationContext,
                            XMediatorDatabase::class.java,
                            "xmediator_db"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                            .also { XMediatorDatabase.instance = it }
                    }
                    devicePropertiesProvider.deviceProperties = DeviceProperties(
                        database,
                        dataSource,
                        CoroutineDispatchers().DefaultDispatcher,
                        KeyProvider
                    )
                }
                if (XMediatorToggles.adapterVersionsEnabled) {
                    ServiceLocator.adapterVersions.init(application.applicationContext)
                }

                // User properties are saved only when the settings carry them; a null value leaves
                // the repository untouched.
                settings.userProperties?.let {
                    ServiceLocator.userPropertiesRepository.save(it)
                }

                // Settings fetcher to be used later
                ServiceLocator.settingsFetcher = SettingsFetcher(
                    WaterfallJsonBuilder(
                        test = settings.test,
                        verbose = settings.verbose,
                        appInfo = ServiceLocator.appInfo(),
                        sdkInfo = ServiceLocator.sdkInfo(),
                        userPropertyRepository = ServiceLocator.userPropertiesRepository,
                    ),
                    ServiceLocator.deviceInfo(),
                    ServiceLocator.consentSource(),
                    ServiceLocator.storage(),
                    ServiceLocator.waterfallError(),
                    ServiceLocator.application()
                )

                // storeAdvertisingId and initDebugSettings are suspend calls that finish in order
                // before retryInit starts the session, so the stored ID and debug settings are in
                // place when it runs.
                CoroutineScope(Dispatchers.IO)
                    .launch {
                        storeAdvertisingId(activity)
                        initDebugSettings(activity)
                        retryInit(activity, settings, onInit, cb1)
                    }
            }

        } else {
            // Another caller currently holds the guard.
            cb(InitResult.Error.ReInit)
        }
    }

    /**
     * Test-mode override and memory monitor are set up only behind the developer-settings toggle,
     * while ad simulation is set up on every call; each one gets its own context from
     * ActivityContextFactory.
     */
    private suspend fun initDebugSettings(activity: Activity) {
        if (XMediatorToggles.debuggingSuiteDeveloperSettings) {
            DeveloperSettingsHelper.run {
                initOverrideTestMode(ActivityContextFactory.create(activity))
                initMemoryMonitor(ActivityContextFactory.create(activity))
            }
        }
        DeveloperSettingsHelper.initAdSimulation(ActivityContextFactory.create(activity))
    }

    /**
     * The success is delivered synchronously on the calling thread, and the stored mediation
     * result, if any, follows later on the main dispatcher. initState is reached through the
     * initializer argument.
     */
    private fun onInitSuccess(
        cb: (InitResult) -> Unit,
        initializer: MediationInitializer,
        cb1: (MediationResult) -> Unit,
        success: InitResult.Success
    ) {
        XMediatorLogger.debug(InitLogCategory.category) { "Mediation Init was called again, with same key" }
        cb(success)
        CoroutineScope(Dispatchers.Main).launch {
            initializer.initState.result?.let(cb1)
        }
    }

    private fun reinitLog() {
        XMediatorLogger.warning(InitLogCategory.category) { "Initialization was called again while a previous one was still in progress" }
    }

    /**
     * Used when an earlier run already completed: logs the key and versions, then starts retryInit
     * on an IO coroutine without redoing the first-run setup.
     */
    private fun initializeWithSettings(
        activity: Activity,
        settings: InitSettings,
        savedInitKey: String,
        onInit: (InitResult) -> Unit,
        cb1: (MediationResult) -> Unit
    ) {
        XMediatorLogger.info(InitLogCategory.category) {
            "Retrying Init XMediator 1.176.0 | AppKey: $savedInitKey | AppVersion: ${ServiceLocator.appVersionName} | Client version: ${settings.clientVersion}"
        }
        CoroutineScope(Dispatchers.IO).launch {
            retryInit(activity, settings, onInit, cb1)
        }
    }

    /**
     * Not a suspend function: it returns as soon as the session's work is launched in the session
     * root's own scope.
     */
    private fun retryInit(
        activity: Activity,
        settings: InitSettings,
        cb: (InitResult) -> Unit,
        cb1: (MediationResult) -> Unit
    ) {
        // When the app is disabled, no session is created; AppDisabled is recorded in initState
        // with UserAction.NONE and then delivered to cb.
        if (XMediatorToggles.isAppDisabled) {
            XMediatorLogger.debug(InitLogCategory.category) { "App disabled, skipping initialization" }
            InitResult.Error.AppDisabled.also {
                initState.handleInitResult(it, UserAction.NONE)
                cb(it)
            }
            return
        }

        // The session root is built from the config and options mapped from settings; run then
        // reports init and mediation results through the companion helpers.
        ServiceLocator.createSessionRoot(
            activity,
            InitSettingsMapper.map(settings).config,
            InitSettingsMapper.map(settings).options
        ).run {
            scope.launch {
                run(
                    settings,
                    { result, action -> notifyResult(this@MediationInitializer, cb, result, action) },
                    { result -> storeMediationResult(this@MediationInitializer, cb1, result) })
            }
        }
    }

    /**
     * The helpers take the initializer explicitly so that session callbacks can update its private
     * initState before calling the caller's callbacks.
     */
    companion object {
        private fun storeMediationResult(
            initializer: MediationInitializer,
            cb1: (MediationResult) -> Unit,
            result: MediationResult
        ) {
            // Stored before forwarding so that a later repeated initialize can replay it through
            // onInitSuccess.
            initializer.initState.result = result
            cb1(result)
        }

        private fun notifyResult(
            initializer: MediationInitializer,
            cb: (InitResult) -> Unit,
            result: InitResult,
            action: UserAction
        ) {
            initializer.initState.handleInitResult(result, action)
            cb(result)
        }
    }

}
