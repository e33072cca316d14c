package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.ShareInfo
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import kotlinx.coroutines.flow.Flow

internal interface LoomitIntegrationReportContract {

    val mediationInfo: Flow<List<MediationInfoUI>>
    /**
     * Returns null when no mediation has that name.
     */
    fun getMediationInfo(mediationName: String): MediationInfoUI?
    val initializationStatus: Flow<InitializationStatus>
    val shareInfo: Flow<ShareInfo>
    fun onCleared()
    fun onShareClicked()
}
