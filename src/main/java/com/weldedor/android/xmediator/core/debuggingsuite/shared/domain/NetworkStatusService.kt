package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain

import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.withContext

// The status of every partner of the last init answer: its adapter present with its versions, or missing.
class NetworkStatusService(
    private val networkRepository: X3MNetworkRepository,
    private val networkStatusMapperService: NetworkStatusMapperService,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun getNetworksStatus(): List<NetworkStatus> =
        withContext(dispatchers.unconfinedDispatcher.value) {
            networkStatusMapperService.toNetworksStatus(networkRepository.getPartners())
        }
}
