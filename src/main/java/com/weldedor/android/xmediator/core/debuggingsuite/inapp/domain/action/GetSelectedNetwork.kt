/*
 * Finds the network the user selected by reading a stored name and matching it against the
 * networks whose status is Successful, either once or as a stream. A stored name that matches no
 * Successful status yields null, so callers only get a name that currently reports success. The
 * stream version checks the SDK initialization status before it reads the stored name.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.SelectedNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatusService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetSelectedNetwork(
    private val debuggingSuiteRepository: DebuggingSuiteRepository,
    private val selectedNetworkRepository: SelectedNetworkRepository,
    private val networkStatusService: NetworkStatusService,
) {
    suspend fun execute(): String? {
        // With nothing stored, this returns null without querying network statuses.
        val name = selectedNetworkRepository.readNetworkName() ?: return null
        val selectedNetwork = networkStatusService.getNetworksStatus()
            .filterIsInstance<NetworkStatus.Successful>()
            .firstOrNull { it.name == name }
        return selectedNetwork?.name
    }

    fun executeAsFlow(): Flow<String?> =
        flow {
            // The name flow is collected inside this collector, so a later initialization status
            // is handled only after that inner flow completes.
            debuggingSuiteRepository.getInitializationStatus().collect { initializationStatus ->
                when (initializationStatus) {
                    InitializationStatus.SdkFailed,
                    InitializationStatus.SdkNotInitialized,
                    -> emit(null)
                    else -> {
                        selectedNetworkRepository.readNetworkNameAsFlow()
                            .collect { name ->
                                val selectedNetwork = networkStatusService.getNetworksStatus()
                                    .filterIsInstance<NetworkStatus.Successful>()
                                    .firstOrNull { it.name == name }
                                // Statuses are fetched again for each stored name emitted, so a
                                // name whose network is no longer Successful emits null.
                                emit(selectedNetwork?.name)
                            }
                    }
                }
            }
        }
}
