package com.weldedor.android.xmediator.core.internal

/**
 * [NetworkStatsStorage] kept in memory.
 */
internal class InMemoryNetworkStatsStorage : NetworkStatsStorage
