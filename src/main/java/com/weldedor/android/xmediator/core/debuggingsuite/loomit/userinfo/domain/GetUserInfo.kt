/*
 * Builds a stream of user-information snapshots for the debugging suite by combining repository
 * flows with one-off reads of the advertising id, xifa, consent and session settings. App details
 * gate everything: while they are null, a single no-data value is emitted. Otherwise, each user id
 * emitted triggers fresh reads of the other sources. flatMapLatest cancels the current user-id
 * stream whenever new app details arrive, so only the latest details drive output.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.domain

import android.content.Context
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.userinfo.presentation.UserInfoUI
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import com.weldedor.android.xmediator.core.internal.AdConfigDefaults
import com.weldedor.android.xmediator.core.internal.AdvertisingIdLogger
import com.weldedor.android.xmediator.core.internal.ConsentInfoProvider
import com.weldedor.android.xmediator.core.internal.DebugInfoProvider
import com.weldedor.android.xmediator.core.internal.DeviceInfoStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class GetUserInfo(
    private val context: Context,
    private val debuggingSuiteRepository: DebuggingSuiteRepository,
    private val xIfaProvider: DeviceInfoStore,
    private val advertisingIdRetriever: AdvertisingIdLogger = AdvertisingIdLogger(),
    private val consentRepository: ConsentInfoProvider,
    private val testDeviceSettingsRepository: DebugInfoProvider,
    private val sessionParamsRepositoryDefault: AdConfigDefaults
) {

    /**
     * Builds a one-line summary of the debug flags, from the init settings AdConfigDefaults holds.
     * When DeveloperSettingsHelper.overrideTestMode
     * is non-null, the session's testMode value gets an "(overridden)" suffix, for example "Test
     * Mode: true (overridden) | Verbose: false | Test Device: true". Otherwise the plain boolean
     * is shown.
     */
    private suspend fun debugSetting(): String {
        val testMode: Boolean = AdConfigDefaults.settings.test
        val verbose: Boolean = AdConfigDefaults.settings.verbose
        val testDevice: Boolean = testDeviceSettingsRepository.isTestDevice()

        val testModeString = DeveloperSettingsHelper.getOverrideTestMode()?.let {
            "$testMode (overridden)"
        } ?: (testMode.toString())

        return "Test Mode: $testModeString | Verbose: $verbose | Test Device: $testDevice"
    }

    fun execute(): Flow<UserInfoUI> = debuggingSuiteRepository.getAppDetails().flatMapLatest { details ->
        if (details != null) {
            debuggingSuiteRepository.getUserId().map { userId ->
                val ifaFlowable = withContext(Dispatchers.IO) { advertisingIdRetriever.getAdvertisingId(context) }
                val xIfa = xIfaProvider.getOrCreateId()
                // A null user id is displayed as "N/D" rather than left empty.
                val userIdUi = userId ?: "N/D"
                val consentInfo = consentRepository.fetchConsentInformation()
                UserInfoUI(ifaFlowable, xIfa, userIdUi, consentInfo, debugSetting())
            }
        } else {
            // Emits exactly one placeholder value and completes, until new app details arrive.
            flowOf(UserInfoUI.noData())
        }
    }
}
