package com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import kotlinx.coroutines.flow.Flow

// Keeps the network picked for in-app testing, by name.
interface SelectedNetworkRepository {
    suspend fun update(network: NetworkStatus.Successful)

    suspend fun clearSelectedNetwork()

    suspend fun readNetworkNameAsFlow(): Flow<String?>

    suspend fun readNetworkName(): String?
}
