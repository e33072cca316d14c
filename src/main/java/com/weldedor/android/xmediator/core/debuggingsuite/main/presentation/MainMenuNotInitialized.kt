/*
 * Fixed main-menu implementation: no selected network, testing tools hidden, and both actions do
 * nothing because no scope is held.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.main.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class MainMenuNotInitialized : MainMenuContract {
    override val selectedNetwork: Flow<String?> = flowOf(null)
    override val showTestingTools: Flow<Boolean> = flowOf(false)

    override fun onFinishTestClicked() {}
    override fun onCleared() {}
}
