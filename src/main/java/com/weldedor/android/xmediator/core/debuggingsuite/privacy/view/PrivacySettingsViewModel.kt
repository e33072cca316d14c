/*
 * Holds the consent and per-network consent shown on the privacy settings screen as observable
 * flows. Construction starts two independent coroutines, each collecting one action's flow and
 * copying every emission into its own state flow. Observers read the latest values through the
 * read-only Flow views. Calling onCleared cancels the scope and stops both collections.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.privacy.view

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.Consent
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.NetworksConsent
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.action.GetConsent
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.domain.action.GetNetworksConsent
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class PrivacySettingsViewModel(
    private val consentAction: GetConsent,
    private val networksConsentAction: GetNetworksConsent,
    private val scope: CoroutineScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value + SupervisorJob()),
) {
    /**
     * Starts as not available, so subscribers get a value before the action first emits.
     */
    private val consentState = MutableStateFlow(Consent.notAvailable())
    val consent: Flow<Consent> = consentState
    private val networksConsentState = MutableStateFlow<NetworksConsent>(NetworksConsent.NotAvailable)
    val networksConsent: Flow<NetworksConsent> = networksConsentState

    // Failures while collecting are only logged as warnings
    private val exceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            XMediatorLogger.warning(Category.debuggingSuite) { "PrivacySettingsViewModel: ${exception.message} - ${exception.cause}" }
        }

    /**
     * Each collector writes only its own state, so the two may emit in any order.
     */
    init {
        scope.launch(exceptionHandler) {
            consentAction.execute().collect {
                consentState.value = it
            }
        }
        scope.launch(exceptionHandler) {
            networksConsentAction.execute().collect {
                networksConsentState.value = it
            }
        }
    }

    /**
     * Once cancelled, the scope cannot restart these collections.
     */
    fun onCleared() {
        scope.cancel()
    }
}
