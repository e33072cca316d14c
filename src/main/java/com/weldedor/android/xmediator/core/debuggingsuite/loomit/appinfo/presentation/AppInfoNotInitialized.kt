package com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * The app-info contract before the SDK is initialized: one no-data state, no shares, no actions.
 */
internal class AppInfoNotInitialized : AppInfoContract {
    override val appInfoUI: Flow<AppInfoUI> = flowOf(AppInfoUI.noData())
    override val shareAppInfo: Flow<AppInfoUI> = emptyFlow()
    override fun onCleared() {}
    override fun onShareClicked() {}
}
