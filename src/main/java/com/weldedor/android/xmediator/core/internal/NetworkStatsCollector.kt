package com.weldedor.android.xmediator.core.internal

/**
 * Collects network stats of the SDK's HTTP calls into the repository.
 */
internal class NetworkStatsCollector(internal val repository: NetworkStatsRepository, internal val dispatchers: CoroutineDispatchers)
