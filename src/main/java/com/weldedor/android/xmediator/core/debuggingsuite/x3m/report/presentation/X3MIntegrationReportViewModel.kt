/*
 * Holds the report state for the UI. On construction it starts collecting GetNetworksInfo into a
 * state flow that begins at SdkNotInitialized. Each share click emits a ShareInfo built from
 * whatever state is current at that moment. Both jobs run in the given scope, which by default
 * uses the main dispatcher. onCleared cancels that scope, after which neither state updates nor
 * share events are produced.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.NetworkInfo
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.ShareInfo
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.action.GetNetworksInfo
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class X3MIntegrationReportViewModel(
    private val getNetworksInfo: GetNetworksInfo,
    private val scope: CoroutineScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value),
) : IntegrationReportContract {

    private val state = MutableStateFlow<NetworkInfo>(NetworkInfo.SdkNotInitialized)
    override val networkInfo: StateFlow<NetworkInfo> = state

    /**
     * With no replay, a share event emitted while nobody collects is dropped.
     */
    private val shareEvents = MutableSharedFlow<ShareInfo>()
    override val shareInfo: SharedFlow<ShareInfo> = shareEvents.asSharedFlow()

    init {
        scope.launch {
            getNetworksInfo.execute().collect {
                state.value = it
            }
        }
    }

    override fun onShareClicked() {
        scope.launch {
            shareEvents.emit(ShareInfo.from(state.value))
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
