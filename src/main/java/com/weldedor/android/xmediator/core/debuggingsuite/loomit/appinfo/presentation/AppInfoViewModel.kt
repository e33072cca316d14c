/*
 * Keeps the current app info in a state flow that starts from the no-data placeholder and is
 * updated from the GetAppInfo stream for as long as the scope lives. A share click emits the
 * current value as a one-off event. onCleared cancels the scope, which ends both.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetAppInfo
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Keeps the latest app info from GetAppInfo and turns share clicks into share events of it.
 */
internal class AppInfoViewModel(
    private val getAppInfo: GetAppInfo,
    private val coroutineScope: CoroutineScope = CoroutineScope(CoroutineDispatchers().unconfinedDispatcher.value),
) : AppInfoContract {

    private val appInfoState = MutableStateFlow(AppInfoUI.noData())
    override val appInfoUI: Flow<AppInfoUI> = appInfoState

    /**
     * With no replay or buffer, a share emitted while nothing collects is dropped, and emit waits
     * for each active collector.
     */
    private val shareAppInfoEvents = MutableSharedFlow<AppInfoUI>()
    override val shareAppInfo: Flow<AppInfoUI> = shareAppInfoEvents.asSharedFlow()

    init {
        coroutineScope.launch {
            getAppInfo.execute().collect { appInfoState.value = it }
        }
    }

    override fun onCleared() {
        coroutineScope.cancel()
    }

    override fun onShareClicked() {
        coroutineScope.launch { shareAppInfoEvents.emit(appInfoState.value) }
    }
}
