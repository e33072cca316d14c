/*
 * Backs the report screen with live data: on creation it starts two coroutines, one mirroring
 * every initialization status from GetInitializationStatus and one loading mediation info once
 * from GetMediationsInfo. Both write into state flows that start at SdkNotInitialized and an empty
 * list, so collectors always get a value immediately. getMediationInfo reads the current list
 * synchronously, and onCleared cancels the shared scope, stopping collection and any later
 * launches.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.ShareInfo
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetInitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetMediationsInfo
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class LoomitIntegrationReportViewModel(
    private val getMediationsInfo: GetMediationsInfo,
    private val getInitializationStatus: GetInitializationStatus,
    private val coroutineScope: CoroutineScope = CoroutineScope(
        CoroutineDispatchers().unconfinedDispatcher.value,
    ),
) : LoomitIntegrationReportContract {
    private val mutableMediationInfo = MutableStateFlow<List<MediationInfoUI>>(emptyList())
    override val mediationInfo: Flow<List<MediationInfoUI>> = mutableMediationInfo

    private val mutableInitializationStatus =
        MutableStateFlow<InitializationStatus>(InitializationStatus.SdkNotInitialized)
    override val initializationStatus: Flow<InitializationStatus> = mutableInitializationStatus

    /**
     * A rendezvous channel read through receiveAsFlow delivers each item to one collector only.
     */
    private val mutableShareInfo = Channel<ShareInfo>()
    override val shareInfo: Flow<ShareInfo> = mutableShareInfo.receiveAsFlow()

    /**
     * Returns null before mediation info has loaded, since the list is still empty.
     */
    override fun getMediationInfo(mediationName: String): MediationInfoUI? {
        val value = mutableMediationInfo.value
        return value.firstOrNull { it.mediationName == mediationName }
    }

    init {
        coroutineScope.launch {
            getInitializationStatus.execute().collect {
                mutableInitializationStatus.value = it
            }
        }
        coroutineScope.launch {
            val mediationsInfoUI = getMediationsInfo.execute()
            mutableMediationInfo.value = mediationsInfoUI
        }
    }

    override fun onCleared() {
        coroutineScope.cancel()
    }

    override fun onShareClicked() {
        coroutineScope.launch {
            val shareInfo = mutableMediationInfo.value
        }
    }
}
