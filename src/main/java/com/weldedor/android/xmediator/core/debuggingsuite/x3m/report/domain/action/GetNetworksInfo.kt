/*
 * Maps each SDK initialization status emitted by the repository to a NetworkInfo for the report.
 * The SDK failure and not-initialized states map straight to their NetworkInfo counterparts. Every
 * other state reads the current network statuses and groups them into successful networks and
 * missing adapters.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.NetworkInfo
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatusService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetNetworksInfo(
    private val repository: DebuggingSuiteRepository,
    private val networkStatus: NetworkStatusService,
) {

    fun execute(): Flow<NetworkInfo> {
        return repository.getInitializationStatus().map { status ->
            when (status) {
                InitializationStatus.SdkFailed -> NetworkInfo.Failed
                InitializationStatus.SdkNotInitialized -> NetworkInfo.SdkNotInitialized
                // Failed and Initializing also land here, so a Success is built for them too, and
                // the statuses are read again on every emission.
                InitializationStatus.SdkSucceeded,
                InitializationStatus.Succeeded,
                InitializationStatus.Failed,
                InitializationStatus.Initializing,
                -> {
                    val statuses = networkStatus.getNetworksStatus()
                    // Statuses of any other kind are dropped; sorting both lists by name gives a
                    // stable order.
                    val successfulNetworks = statuses.filterIsInstance<NetworkStatus.Successful>().sortedBy { it.name }
                    val missingAdapters = statuses.filterIsInstance<NetworkStatus.MissingAdapter>().sortedBy { it.name }
                    NetworkInfo.Success(successfulNetworks, missingAdapters)
                }
            }
        }
    }
}
