package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * [StatsReportsService]: reports the ad repository metrics and session stats through the event
 * sender.
 */
internal class DefaultStatsReportsService(
    private val metrics: AdRepositoryMetrics,
    private val snapshotProvider: SessionStatsSnapshotProvider,
    private val reporter: SdkEventFactory,
    private val sender: BatchProcessor,
    private val scope: CoroutineScope,
) : StatsReportsService
