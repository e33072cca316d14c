/*
 * Declares the main menu's selected-network and testing-tools visibility streams and its two
 * actions.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.main.presentation

import kotlinx.coroutines.flow.Flow

interface MainMenuContract {
    val selectedNetwork: Flow<String?>
    val showTestingTools: Flow<Boolean>

    fun onFinishTestClicked()
    fun onCleared()
}
