/*
 * Wraps one step: clearing the selected network is handed to the repository, and the action
 * returns once that finishes.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.SelectedNetworkRepository

// Ends in-app testing: forgets the selected network.
internal class ClearSelectedNetwork(
    private val selectedNetworkRepository: SelectedNetworkRepository,
) {
    suspend fun execute() {
        selectedNetworkRepository.clearSelectedNetwork()
    }
}
