/*
 * Builds the ad-quality debugging screen state and publishes it through a state flow, which shows
 * NotInitialized until the first build finishes. At construction a coroutine checks the feature
 * toggle, the service type and the stored partner configuration. It then either publishes Disabled
 * or fills the shared State holder and emits an Enabled snapshot. toggleTestModeOverride flips the
 * persisted forced test mode and rebuilds the snapshot with a restart notice, because the
 * session's test-mode flag is read only once at startup. Dashboard tools call a function looked up
 * by reflection at run time.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.presentation

import com.drabenex.xmediator.core.domain.adquality.domain.service.AdQualityService
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.EmptyAdQualityService
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import com.weldedor.android.xmediator.core.internal.AdPartner
import com.weldedor.android.xmediator.core.internal.AdQualityTestModeRepository
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class AdQualityViewModel(
    private val adQualityService: AdQualityService,
    private val debuggingSuiteRepository: DebuggingSuiteRepository,
    private val adQualityTestModeRepository: AdQualityTestModeRepository,
    private val coroutineScope: CoroutineScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value),
) : AdQualityContract {

    private val mutableUiState = MutableStateFlow<AdQualityUI>(AdQualityUI.NotInitialized)
    override val adQualityUI: Flow<AdQualityUI> = mutableUiState
    /**
     * Filled only by createInitialState; if it returns Disabled early, configuration and service
     * stay null, so updateUI returns Disabled and toggleTestModeOverride does nothing.
     */
    private val state = State()

    init {
        coroutineScope.launch {
            // Runs on the injected scope, which by default uses the main dispatcher; onCleared
            // cancels it.
            mutableUiState.value = createInitialState()
        }
    }

    private suspend fun createInitialState(): AdQualityUI {
        if (!XMediatorToggles.isAdQualityEnabled) return AdQualityUI.Disabled
        if (adQualityService is EmptyAdQualityService) return AdQualityUI.Disabled
        val configuration = debuggingSuiteRepository
            .getAdQualityConfiguration()
            .first()
            ?: return AdQualityUI.Disabled

        state.configuration = configuration
        state.service = adQualityService
        // Captured once per view model. Later toggles change only the stored value, so tools and
        // the message keep following this startup value until the app restarts.
        state.isTestModeEnabledForCurrentSession = if (configuration.isTestModeOverridden()) {
            true
        } else {
            adQualityTestModeRepository.readForcedTestMode()
        }
        state.showRestartNotice = false

        return updateUI()
    }

    private suspend fun updateUI(): AdQualityUI {
        val configuration = state.configuration ?: return AdQualityUI.Disabled
        val service = state.service ?: return AdQualityUI.Disabled

        // Falls back to the whole name when there is no dot, e.g. "a.b.Partner" gives "Partner"
        // and "Partner" stays "Partner".
        val networkVersion = configuration.name.substringAfterLast('.', configuration.name)
        val sdkVersion = service.sdkVersion
        val adapterVersion = service.adapterVersion
        val isTestModeEnabled = createTestModeUI(configuration)
        val integrationTools = integrationToolsFor(configuration.name)
        // Uses the same condition as integrationToolsFor, so for a matching adapter this message
        // appears exactly when the tool list is empty.
        val integrationMessage = if (configuration.name.contains("AppHarbr", ignoreCase = true) && !state.isTestModeEnabledForCurrentSession) {
            "AppHarbr integration tools require test mode enabled."
        } else {
            null
        }

        return AdQualityUI.Enabled(networkVersion, sdkVersion, adapterVersion, isTestModeEnabled, integrationTools, integrationMessage)
    }

    override fun onCleared() {
        coroutineScope.cancel()
    }

    override fun toggleTestModeOverride() {
        val configuration = state.configuration ?: return
        // A configuration-forced mode cannot be toggled; createTestModeUI shows no action label in
        // that case.
        if (configuration.isTestModeOverridden()) return

        coroutineScope.launch {
            val current = adQualityTestModeRepository.readForcedTestMode()
            // Writes before updateUI runs, so the label reflects the new stored value: stored
            // false becomes true and shows "Will be enabled after restart".
            adQualityTestModeRepository.writeForcedTestMode(!current)
            state.showRestartNotice = true
            mutableUiState.value = updateUI()
        }
    }

    private fun integrationToolsFor(adapter: String): List<IntegrationTool> {
        // The adapter name must contain the marker, ignoring case, and test mode must be on for
        // this session; otherwise there are no tools.
        if (!adapter.contains("AppHarbr", ignoreCase = true) || !state.isTestModeEnabledForCurrentSession) {
            return emptyList()
        }

        return listOf(
            IntegrationTool("AdMob Dashboard") { openAdMobDashboard() },
            IntegrationTool("GAM Dashboard") { openGamDashboard() },
            IntegrationTool("LevelPlay Dashboard") { openLevelPlayDashboard() },
            IntegrationTool("MAX Dashboard") { openMaxDashboard() },
        )
    }

    data class State(
        var configuration: AdPartner? = null,
        var service: AdQualityService? = null,
        var isTestModeEnabledForCurrentSession: Boolean = false,
        var showRestartNotice: Boolean = false,
    )

    private companion object {
        /**
         * Only a String "test" param equal to "true", ignoring case, counts; a missing or
         * non-String value gives false.
         */
        fun AdPartner.isTestModeOverridden(): Boolean =
            (this.params["test"] as? String)?.equals("true", ignoreCase = true) == true

        suspend fun AdQualityViewModel.createTestModeUI(configuration: AdPartner): AdQualityTestModeUI {
            if (configuration.isTestModeOverridden()) {
                return AdQualityTestModeUI(
                    label = "Enabled by configuration",
                    actionLabel = null,
                    actionSupportingText = null,
                )
            }

            val isEnabled = adQualityTestModeRepository.readForcedTestMode()
            val message = when {
                // The restart-notice cases are checked first, so after a toggle the label
                // describes the pending state rather than the active one.
                state.showRestartNotice && isEnabled -> "Will be enabled after restart"
                state.showRestartNotice && !isEnabled -> "Will be disabled after restart"
                isEnabled -> "Enabled by override"
                else -> "Disabled"
            }
            return AdQualityTestModeUI(
                label = message,
                actionLabel = if (isEnabled) "Stop forcing" else "Force test mode",
                actionSupportingText = if (state.showRestartNotice) "Restart the app for this change to take effect." else null,
            )
        }

        fun AdQualityViewModel.openAdMobDashboard() = openIntegrationDashboard("admob")

        fun AdQualityViewModel.openGamDashboard() = openIntegrationDashboard("gam")

        fun AdQualityViewModel.openLevelPlayDashboard() = openIntegrationDashboard("levelplay")

        fun AdQualityViewModel.openMaxDashboard() = openIntegrationDashboard("max")

        // The AppHarbr tools module is optional; failures are ignored when it is not present.
        fun AdQualityViewModel.openIntegrationDashboard(dashboardName: String) {
            try {
                // Looks up a static function that takes one String and invokes it with a null
                // receiver; a missing class or method throws and is caught below.
                Class.forName("com.weldedor.xmediator.tools.appharbr.utils.AppHarbrUtilsKt")
                    .getMethod("openIntegrationDashboard", String::class.java)
                    .invoke(null, dashboardName)
            } catch (e: Exception) {
            }
        }
    }
}
