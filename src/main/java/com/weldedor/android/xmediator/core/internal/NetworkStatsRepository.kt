package com.weldedor.android.xmediator.core.internal

/**
 * Network stats kept in their storage.
 */
internal class NetworkStatsRepository(internal val storage: NetworkStatsStorage)
