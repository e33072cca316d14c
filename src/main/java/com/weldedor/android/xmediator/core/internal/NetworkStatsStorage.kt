package com.weldedor.android.xmediator.core.internal

/**
 * Storage of network stats (see InMemoryNetworkStatsStorage).
 */
internal interface NetworkStatsStorage
