/*
 * Stands in for the report when nothing can be shown: it reports the SDK as not initialized, its
 * other flows complete without emitting, lookups return null and actions do nothing.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.ShareInfo
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

internal class LoomitIntegrationReportNotInitialized : LoomitIntegrationReportContract {
    override val mediationInfo: Flow<List<MediationInfoUI>> = emptyFlow()

    override fun getMediationInfo(mediationName: String): MediationInfoUI? = null

    /**
     * flowOf emits this single value and completes, so collectors see exactly one status.
     */
    override val initializationStatus: Flow<InitializationStatus> = flowOf(
        InitializationStatus.SdkNotInitialized,
    )

    override val shareInfo: Flow<ShareInfo> = emptyFlow()

    override fun onCleared() {
        // Do nothing
    }

    override fun onShareClicked() {
        // Do nothing
    }
}
