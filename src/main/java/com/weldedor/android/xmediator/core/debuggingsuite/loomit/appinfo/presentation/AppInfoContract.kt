package com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation

import kotlinx.coroutines.flow.Flow

/**
 * The main menus' app-info state and share-event streams, plus their share and teardown actions.
 */
interface AppInfoContract {
    val appInfoUI: Flow<AppInfoUI>
    val shareAppInfo: Flow<AppInfoUI>
    fun onCleared()
    fun onShareClicked()
}
