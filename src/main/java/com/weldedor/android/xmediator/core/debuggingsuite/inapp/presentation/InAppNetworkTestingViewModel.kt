/*
 * Lists the networks that can be tested in-app and records which one the user picked. On start it
 * collects the testable networks and, for each emission, re-reads the saved choice before
 * publishing, so the mapped list marks the chosen network. Picking a row or stopping a test saves
 * or clears the choice and then emits Exit. All work runs in the given scope, which onCleared
 * cancels.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.presentation

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.ClearSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.GetSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.GetTestableNetworks
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.SaveSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class InAppNetworkTestingViewModel(
    private val getTestableNetworks: GetTestableNetworks,
    private val getSelectedNetwork: GetSelectedNetwork,
    private val saveSelectedNetwork: SaveSelectedNetwork,
    private val clearSelectedNetwork: ClearSelectedNetwork,
    private val scope: CoroutineScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value),
) : InAppNetworkTestingContract {

    /**
     * Assigned before networkState in the collector, so the map below sees the current choice when
     * the new list arrives.
     */
    private var selectedNetworkName: String? = null
    private val networkState = MutableStateFlow<List<NetworkStatus.Successful>>(emptyList())

    /**
     * Selection is matched by network name, not id, so two networks sharing a name would both show
     * as selected.
     */
    override val networks = networkState.map { networks ->
        networks.map { network ->
            NetworkUI(
                id = network.id,
                name = network.name,
                isSelected = network.name == selectedNetworkName,
            )
        }
    }

    /**
     * With no replay or buffer, an Exit emitted while nothing is collecting is dropped rather than
     * queued.
     */
    private val navigationFlow = MutableSharedFlow<Navigation>()
    override val navigation: Flow<Navigation> = navigationFlow

    // we explicit ignore any problem during network testing
    private val exceptionHandler = CoroutineExceptionHandler { _, th -> }

    init {
        // An error from the source or the selection lookup is swallowed by the handler and ends
        // the collection.
        scope.launch(exceptionHandler) {
            getTestableNetworks.execute().collect { networks ->
                selectedNetworkName = getSelectedNetwork.execute()
                networkState.value = networks
            }
        }
    }

    override fun onCleared() {
        // Coroutines launched on a cancelled scope never run, so later selections or stops do
        // nothing.
        scope.cancel()
    }

    override fun onNetworkSelected(position: Int) {
        scope.launch(exceptionHandler) {
            // Indexes the last published list; an out-of-range position throws here, so nothing is
            // saved and no Exit is sent.
            val network = networkState.value[position]
            saveSelectedNetwork.execute(network)
            // Exit is sent only after the save finishes.
            navigationFlow.emit(Navigation.Exit)
            XMediatorLogger.info(Category.debuggingSuite) { "Selected network to test: $network" }
        }
    }

    override fun stopTest() {
        scope.launch(exceptionHandler) {
            clearSelectedNetwork.execute()
            navigationFlow.emit(Navigation.Exit)
            XMediatorLogger.info(Category.debuggingSuite) { "Stopped network testing" }
        }
    }
}
