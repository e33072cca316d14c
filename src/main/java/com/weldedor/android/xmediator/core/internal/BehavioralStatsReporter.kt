/*
 * Gives the batch processor the behavioral stats time series a batch is sent with ("tfs").
 */
package com.weldedor.android.xmediator.core.internal

internal interface BehavioralStatsReporter {
    fun currentSession(): List<PurchaseStats>?
}

/**
 * The reporter while the behavioral stats report is off: batches go without the time series.
 */
internal class NoOpBehavioralStatsReporter : BehavioralStatsReporter {
    override fun currentSession(): List<PurchaseStats>? = null
}
