/*
 * Holds the debugging suite's state and loads its remote settings only after the SDK's own
 * initialization result is known. setInitializationResult records the SDK outcome, scope, partners
 * and ad-quality configuration, then replays any init() call that arrived too early. init()
 * fetches settings with the stored InitializationRequest on the main dispatcher and hands them to
 * setUp, which fills the mediation, network, A/B test and placement stores. Callers watch progress
 * through the status, app-details, ad-quality and user-id flows. Separately, an opened flag is
 * written to a DataStore, deferred until setDataStore supplies one.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.NetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.MediationService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.PackageManagerService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.AdapterInformation
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.api.DebuggingSuiteInitApi
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.dto.DebuggingSuiteInitResponseDTO
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository
import com.weldedor.android.xmediator.core.internal.AdPartner
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.InitResponse
import com.weldedor.android.xmediator.core.internal.InitializationRequest
import com.weldedor.android.xmediator.core.internal.ServiceRepository
import com.weldedor.android.xmediator.core.internal.UserPropertiesManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class DebuggingSuiteRepositoryDefault(
    private val networkRepository: NetworkRepository,
    private val x3MNetworkRepository: X3MNetworkRepository,
    private val abTestService: ABTestService,
    private val mediationService: MediationService,
    private val debuggingSuiteApi: DebuggingSuiteInitApi,
    private val userPropertiesService: UserPropertiesManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val packageManagerService: PackageManagerService,
    private val placementRepository: PlacementRepository,
) : DebuggingSuiteRepository {

    /**
     * Null until setDataStore is called; until then, writes are skipped and
     * wasDebuggingSuiteOpened answers false.
     */
    private var dataStore: DataStore<Preferences>? = null
    /**
     * Null means no opened flag has been recorded yet; otherwise setDataStore writes this value
     * once the store arrives.
     */
    private var debuggingSuiteOpened: Boolean? = null

    /**
     * init() cannot start a fetch while this is null; it returns without changing the status.
     */
    private var initializationRequest: InitializationRequest? = null
    // Set when init() is called before the SDK initialization result is known
    private var initPending: Boolean = false
    private val appDetailsState: MutableStateFlow<ServiceRepository?> = MutableStateFlow(null)
    private val appDetails: StateFlow<ServiceRepository?> = appDetailsState
    /**
     * A cold flow, so the user id is read from userProperties each time the flow is collected, not
     * once at construction.
     */
    private val userIdFlow = flow {
        emit(userPropertiesService.userProperties.get().userId)
    }
    /**
     * Moves from SdkNotInitialized to SdkSucceeded or SdkFailed in setInitializationResult, then
     * through Initializing to Succeeded or Failed in init().
     */
    private val initializationState = MutableStateFlow<InitializationStatus>(InitializationStatus.SdkNotInitialized)
    private val initializationStatusFlow = initializationState as StateFlow<InitializationStatus>
    private val adQualityConfigurationState: MutableStateFlow<AdPartner?> = MutableStateFlow(null)
    private val adQualityConfigurationFlow: StateFlow<AdPartner?> = adQualityConfigurationState
    /**
     * Stays at the default, keeping isLoomitScope true, until a successful SDK response carries a
     * non-null scope.
     */
    private var scope: String = LOOMIT_SCOPE_VALUE

    /**
     * Each mediator is saved with its own single-class adapter information plus one entry per
     * network holding that network's adapter classnames; networks, A/B tests and placements are
     * saved afterwards from the converted response.
     */
    private suspend fun setUp(dto: DebuggingSuiteInitResponseDTO) {
        val response = dto.toDebuggingSuiteInitResponse()

        dto.mediators.forEach {
            val mediator = it.toMediator()
            val mediatorInformation = AdapterInformation(
                id = it.id,
                classnames = listOf(it.classname),
            )
            val networksAdapterInformation = it.networkClassnames.map { network ->
                AdapterInformation(
                    id = network.id,
                    classnames = network.adapterClassnames,
                )
            }
            mediationService.save(mediator, mediatorInformation, networksAdapterInformation)
        }
        networkRepository.save(response.networks)
        abTestService.save(response.abTests)
        placementRepository.save(response.placements)
    }

    override fun getAdQualityConfiguration(): Flow<AdPartner?> = this.adQualityConfigurationFlow

    override fun getAppDetails(): Flow<ServiceRepository?> = appDetails

    override fun getInitializationStatus(): Flow<InitializationStatus> = initializationStatusFlow

    override fun getUnityPackageManager(context: Context): String? =
        packageManagerService.getAppInfoMetaDataFrom(context, "com.weldedor.xmediator.UNITY_PACKAGE_VERSION")

    override fun getUserId(): Flow<String?> = userIdFlow

    @Synchronized
    override fun init() {
        // A call made before the SDK result is known is only flagged; setInitializationResult
        // calls init() again once it has set the status.
        if (initializationState.value == InitializationStatus.SdkNotInitialized) {
            initPending = true
            return
        }

        XMediatorLogger.debug(category = Category.debuggingSuite) { initStatusMessage(this) }

        val initReq = initializationRequest

        // Skips duplicate fetches: Initializing and Succeeded return here, while SdkSucceeded,
        // SdkFailed and Failed go on, so calling init() again after a failed fetch retries it.
        if (initReq == null || initializationState.value == InitializationStatus.Initializing || initializationState.value == InitializationStatus.Succeeded) {
            return
        } else {
            XMediatorLogger.debug(category = Category.debuggingSuite) { logInitializingDebuggingSuite() }
            // Set before launching, so another synchronized call sees Initializing and returns
            // instead of starting a second fetch.
            initializationState.value = InitializationStatus.Initializing
            CoroutineScope(coroutineDispatchers.mainDispatcher.value).launch {
                try {
                    // Any Throwable from the fetch or from setUp lands in the catch, so the status
                    // becomes Failed even when setUp had already saved some of the data.
                    val initDTO = debuggingSuiteApi.find(initReq.toDto(null))
                    setUp(initDTO)
                    initializationState.value = InitializationStatus.Succeeded
                    XMediatorLogger.debug(category = Category.debuggingSuite) { logInitSettingsSet() }
                } catch (error: Throwable) {
                    XMediatorLogger.debug(category = Category.debuggingSuite) { error.asLoggerMessage() }
                    initializationState.value = InitializationStatus.Failed
                }
            }
        }
    }

    override fun isLoomitScope(): Boolean = scope == LOOMIT_SCOPE_VALUE

    override fun setAppDetails(appDetails: ServiceRepository) {
        XMediatorLogger.debug(category = Category.debuggingSuite) { logInitializationResultSet() }
        this.appDetailsState.value = appDetails
    }

    override fun setDataStore(dataStore: DataStore<Preferences>) {
        this.dataStore = dataStore
        // Writes an opened flag that was recorded before any store existed.
        debuggingSuiteOpened?.let { opened ->
            persistDebuggingSuiteOpened(opened)
        }
    }

    override fun setDebuggingSuiteOpened() {
        debuggingSuiteOpened = true
        persistDebuggingSuiteOpened(true)
    }

    private fun persistDebuggingSuiteOpened(opened: Boolean) {
        // The write runs in the background, so the caller does not wait for it; if no store is
        // set, the edit block never runs.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore?.edit { preferences ->
                preferences[DEBUGGING_SUITE_OPENED_KEY] = opened
                XMediatorLogger.info(category = Category.debuggingSuite) { "[performDebuggingSuiteOpenedCheck] ended" }
            }
        }
    }

    override fun setInitializationRequest(initializationRequest: InitializationRequest) {
        this.initializationRequest = initializationRequest
    }

    @Synchronized
    override fun setInitializationResult(result: Either<InitResult.Error, InitResponse>) {
        if (result is Either.Success) {
            initializationState.value = InitializationStatus.SdkSucceeded
            // A null scope in the response leaves the current scope unchanged.
            result.value.scope?.let { scope = it }
            x3MNetworkRepository.save(result.value.partners)
            this.adQualityConfigurationState.value = result.value.adQualityConfiguration
        } else {
            initializationState.value = InitializationStatus.SdkFailed
        }
        XMediatorLogger.debug(category = Category.debuggingSuite) { logInitializationResultSet() }
        // The flag is cleared before replaying, so init() runs at most once per early call. The
        // monitor is reentrant, so calling the synchronized init() here from the same thread does
        // not block.
        if (initPending) {
            initPending = false
            init()
        }
    }

    override suspend fun wasDebuggingSuiteOpened(): Boolean {
        // Answers false when no store is set, even if setDebuggingSuiteOpened has already been
        // called in memory. It also answers false when the key has never been written.
        val dataStore = dataStore ?: return false
        return dataStore.data
            ?.firstOrNull()
            ?.get(DEBUGGING_SUITE_OPENED_KEY) ?: false
    }

    private companion object {
        val DEBUGGING_SUITE_OPENED_KEY = booleanPreferencesKey("debugging_suite_opened")
        /**
         * isLoomitScope compares the current scope against this value.
         */
        const val LOOMIT_SCOPE_VALUE: String = "mm"
        fun logInitializingDebuggingSuite() = "Initializing Debugging suite"

        fun logInitSettingsSet() = "Init settings set"

        fun logInitializationResultSet() = "Initialization result set"

        /**
         * Only evaluated inside the logger's lambda, so the string is built only when the debug
         * message is actually produced.
         */
        fun initStatusMessage(debuggingSuiteRepositoryDefault: DebuggingSuiteRepositoryDefault) =
            "Init with request: ${debuggingSuiteRepositoryDefault.initializationRequest} and status: ${debuggingSuiteRepositoryDefault.initializationState.value}"
    }
}
