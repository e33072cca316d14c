/*
 * Streams the networks that can be tested, based on each SDK initialization status. While the SDK
 * failed or is not initialized, each status maps to an empty list; otherwise it maps to every
 * Successful network status, sorted by name.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatusService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetTestableNetworks(
    private val debuggingSuiteRepository: DebuggingSuiteRepository,
    private val networkStatusService: NetworkStatusService,
) {
    /**
     * This only builds the mapped flow; statuses are read each time a collector receives an
     * initialization status.
     */
    suspend fun execute(): Flow<List<NetworkStatus.Successful>> {
        return debuggingSuiteRepository.getInitializationStatus()
            .map { initializationStatus ->
                when (initializationStatus) {
                    InitializationStatus.SdkFailed,
                    InitializationStatus.SdkNotInitialized,
                    -> emptyList()
                    else -> {
                        // Sorting uses String natural order, so uppercase letters sort first:
                        // names Zeta and alpha come out as Zeta, then alpha.
                        networkStatusService.getNetworksStatus()
                            .filterIsInstance<NetworkStatus.Successful>()
                            .sortedBy { it.name }
                    }
                }
            }
    }
}
