/*
 * Report contract for an uninitialized SDK: networkInfo emits SdkNotInitialized once and shareInfo
 * never emits, so the callbacks do nothing.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.NetworkInfo
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.ShareInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class X3MIntegrationReportNotInitialized : IntegrationReportContract {
    /**
     * flowOf completes after this single value, so collectors get no later updates.
     */
    override val networkInfo: Flow<NetworkInfo> = flowOf(NetworkInfo.SdkNotInitialized)
    override val shareInfo: Flow<ShareInfo> = emptyFlow()

    override fun onShareClicked() {
        // Nothing to do. ShareInfo is emitting nothing
    }

    override fun onCleared() {
        // Nothing to do. No resource allocated
    }
}
