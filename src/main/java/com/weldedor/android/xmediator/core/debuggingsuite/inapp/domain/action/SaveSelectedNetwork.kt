/*
 * Stores the network the user picked by passing its Successful status to the selected-network
 * repository, which the read actions later match by name.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.SelectedNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus

internal class SaveSelectedNetwork(
    private val selectedNetworkRepository: SelectedNetworkRepository,
) {
    suspend fun execute(partner: NetworkStatus.Successful) {
        selectedNetworkRepository.update(partner)
    }
}
