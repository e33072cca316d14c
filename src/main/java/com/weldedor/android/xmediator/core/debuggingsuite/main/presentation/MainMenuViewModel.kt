/*
 * Feeds the main menu from three actions. It copies the selected-network stream into a state flow,
 * checks once whether any testing tools exist, and clears the selection when the test is finished.
 * Both loads start in init as independent coroutines on one scope. onCleared cancels that scope,
 * and launches after that do nothing.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.main.presentation

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.ClearSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.GetSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.action.GetAvailableTools
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class MainMenuViewModel(
    private val getSelectedNetwork: GetSelectedNetwork,
    private val getAvailableTools: GetAvailableTools,
    private val clearSelectedNetwork: ClearSelectedNetwork,
    private val coroutineScope: CoroutineScope = CoroutineScope(CoroutineDispatchers().unconfinedDispatcher.value),
) : MainMenuContract {
    /**
     * Stays null until the network flow first emits. As a StateFlow, it does not re-emit a
     * repeated equal name.
     */
    private val selectedNetworkState = MutableStateFlow<String?>(null)
    override val selectedNetwork: Flow<String?> = selectedNetworkState

    private val showTestingToolsState = MutableStateFlow(false)
    override val showTestingTools: Flow<Boolean> = showTestingToolsState


    init {
        coroutineScope.launch {
            getSelectedNetwork.executeAsFlow().collect { partnerName ->
                selectedNetworkState.value = partnerName
            }
        }
        coroutineScope.launch {
            // The tools are checked only once, at construction, so tools added later do not change
            // the flag.
            val tools = getAvailableTools.execute()
            showTestingToolsState.value = tools.isNotEmpty()
        }
    }

    override fun onFinishTestClicked() {
        coroutineScope.launch {
            clearSelectedNetwork.execute()
            // The message is logged only after the clear returns without throwing.
            XMediatorLogger.info(Category.debuggingSuite) { "xMediator: Clearing selected network." }
        }
    }

    override fun onCleared() {
        coroutineScope.cancel()
    }
}
